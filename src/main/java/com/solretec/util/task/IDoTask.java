package com.solretec.util.task;

/**
 * Returns an int result; DoTaskUtils.doTask yields -1 when creation fails.
 */
public interface IDoTask
{
	int execute(TaskBean taskBean);
}
