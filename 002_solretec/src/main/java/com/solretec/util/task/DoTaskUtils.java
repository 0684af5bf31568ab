package com.solretec.util.task;

import com.solretec.util.lang.ObjectUtils;

import java.sql.Connection;
import java.util.List;

import org.dom4j.Element;

public class DoTaskUtils
{
	/**
	 * Calls execute directly, so AbstractDoTask's start and end checks are skipped. Lookup or
	 * instantiation failures print a stack trace and return 0. A class that is not an IDoTask
	 * throws ClassCastException to the caller.
	 */
	public static int doTask(TaskBean taskBean)
	{
		String taskClass = taskBean.getTaskClass();
		int re = 0;
		try
		{
			IDoTask doTask = (IDoTask) ObjectUtils.instanceClass(taskClass);
			re = doTask.execute(taskBean);
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		return re;
	}

	public static List<TaskBean> getTaskBean(Element element)
	{
		return null;
	}

	public static TaskBean getTaskBean(Element element, String taskId)
	{
		return null;
	}

	public static List<TaskBean> getTaskBean(Connection conn, String tbName)
	{
		return null;
	}

	public static TaskBean getTaskBean(Connection conn, String tbName,
			String taskName)
	{
		return null;
	}

	public static void removeTask(String taskName)
	{
		
	}
}
