/*
 * Wraps execute in a time window where a null time means no bound: before startTime it returns 0
 * without running; once endTime has passed after a run, it calls DoTaskUtils.removeTask and
 * returns 0.
 */
package com.solretec.util.task;

import java.util.Date;

public abstract class AbstractDoTask implements IDoTask
{
	private boolean checkStart(Date startTime)
	{
		return startTime == null || !startTime.after(new Date());
	}

	private boolean checkEnd(Date endTime)
	{
		return endTime == null || endTime.after(new Date());
	}

	public int doTask(TaskBean taskBean)
	{
		int re = 0;
		if (!checkStart(taskBean.getStartTime()))
			return re;
		re = execute(taskBean);
		if (!checkEnd(taskBean.getEndTime()))
		{
			DoTaskUtils.removeTask(taskBean.getTaskName());
			return 0;
		}
		return re;
	}

	public abstract int execute(TaskBean taskBean);
}
