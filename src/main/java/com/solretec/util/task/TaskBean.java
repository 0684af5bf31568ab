/*
 * A plain mutable holder for one task's settings. Setters fill it and matching getters read it
 * back, with no checks. Every field starts null.
 */
package com.solretec.util.task;

import java.util.Date;

/**
 * 任务信息：taskClass 为要运行的 IDoTask 实现类名，startTime、endTime 为运行时间窗口（null 表示不限）。
 */
public class TaskBean
{
	/**
	 * The table-loading test reads this value back from the taskId column.
	 */
	private String taskId;
	private String taskName;
	private String taskClass;
	private Date startTime;
	private Date endTime;
	/**
	 * Free-form text carried to the task. The tests fill it from a param element or a param
	 * column.
	 */
	private String param;

	public String getTaskId()
	{
		return taskId;
	}

	public void setTaskId(String taskId)
	{
		this.taskId = taskId;
	}

	public String getTaskName()
	{
		return taskName;
	}

	public void setTaskName(String taskName)
	{
		this.taskName = taskName;
	}

	public String getTaskClass()
	{
		return taskClass;
	}

	public void setTaskClass(String taskClass)
	{
		this.taskClass = taskClass;
	}

	public Date getStartTime()
	{
		return startTime;
	}

	public void setStartTime(Date startTime)
	{
		this.startTime = startTime;
	}

	public Date getEndTime()
	{
		return endTime;
	}

	public void setEndTime(Date endTime)
	{
		this.endTime = endTime;
	}

	public String getParam()
	{
		return param;
	}

	public void setParam(String param)
	{
		this.param = param;
	}
}
