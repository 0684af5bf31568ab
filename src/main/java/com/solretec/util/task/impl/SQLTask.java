/*
 * A task whose execute yields 0, run through AbstractDoTask.doTask, which checks its start and end
 * times.
 */
package com.solretec.util.task.impl;

import com.solretec.util.task.AbstractDoTask;
import com.solretec.util.task.TaskBean;

public class SQLTask extends AbstractDoTask
{
	/**
	 * Always returns 0.
	 */
	@Override
	public int execute(TaskBean taskBean)
	{
		taskBean.getParam();
		return 0;
	}
}
