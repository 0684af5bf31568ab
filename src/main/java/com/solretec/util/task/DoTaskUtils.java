package com.solretec.util.task;

import com.solretec.util.lang.ObjectUtils;
import com.solretec.util.lang.StringUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class DoTaskUtils
{
	/**
	 * Calls execute directly, so AbstractDoTask's start and end checks are skipped. Lookup or
	 * instantiation failures print a stack trace and return -1. A class that is not an IDoTask
	 * throws ClassCastException to the caller.
	 */
	public static int doTask(TaskBean taskBean)
	{
		String taskClass = taskBean.getTaskClass();
		int re = -1;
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

	/** 时间格式，与版本工具的时间一致 */
	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Each task child (with an id attribute) gives one TaskBean; its child elements taskName,
	 * taskClass, startTime, endTime and param give the properties. A missing or empty time is null.
	 */
	public static List<TaskBean> getTaskBean(Element element)
	{
		List<TaskBean> list = new ArrayList<TaskBean>();
		Iterator<Element> it = element.elementIterator("task");
		while (it.hasNext())
		{
			Element e = it.next();
			TaskBean task = new TaskBean();
			task.setTaskId(e.attributeValue("id"));
			task.setTaskName(e.elementTextTrim("taskName"));
			task.setTaskClass(e.elementTextTrim("taskClass"));
			task.setStartTime(strToDate(e.elementTextTrim("startTime")));
			task.setEndTime(strToDate(e.elementTextTrim("endTime")));
			task.setParam(e.elementTextTrim("param"));
			list.add(task);
		}
		return list;
	}

	public static TaskBean getTaskBean(Element element, String taskId)
	{
		for (TaskBean task : getTaskBean(element))
		{
			if (taskId.equals(task.getTaskId()))
				return task;
		}
		return null;
	}

	/**
	 * Every row of the table; the columns are named as the TaskBean properties.
	 */
	public static List<TaskBean> getTaskBean(Connection conn, String tbName)
	{
		return query(conn, "SELECT * FROM " + tbName, null);
	}

	public static TaskBean getTaskBean(Connection conn, String tbName,
			String taskName)
	{
		List<TaskBean> list = query(conn, "SELECT * FROM " + tbName
				+ " WHERE taskName = ?", taskName);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * A failed query prints its stack trace and gives the rows read until then.
	 */
	private static List<TaskBean> query(Connection conn, String sql, String param)
	{
		List<TaskBean> list = new ArrayList<TaskBean>();
		try (PreparedStatement statement = conn.prepareStatement(sql))
		{
			if (param != null)
				statement.setString(1, param);
			ResultSet rs = statement.executeQuery();
			while (rs.next())
			{
				TaskBean task = new TaskBean();
				task.setTaskId(rs.getString("taskId"));
				task.setTaskName(rs.getString("taskName"));
				task.setTaskClass(rs.getString("taskClass"));
				task.setStartTime(rs.getTimestamp("startTime"));
				task.setEndTime(rs.getTimestamp("endTime"));
				task.setParam(rs.getString("param"));
				list.add(task);
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return list;
	}

	private static Date strToDate(String str)
	{
		if (StringUtils.isEmpty(str))
			return null;
		try
		{
			return new SimpleDateFormat(TIME_FORMAT).parse(str);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static void removeTask(String taskName)
	{
		
	}
}
