package com.solretec.util.task;

/**
 * Returns an int result; DoTaskUtils.doTask also yields 0 when creation fails.
 */
public interface IDoTask
{
	int execute(TaskBean taskBean);
}
