/*
 * Runs tasks through DoTaskUtils by class name and through AbstractDoTask.doTask, which calls
 * execute only inside the task's time window. It also loads TaskBeans from an XML element and from
 * a database table, by list or by key. Results show the path taken: 7 means execute ran, 0 means
 * outside the window, and -1 means the class was not found.
 */
package com.solretec.util.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;

class TaskTest {
	/** A task class as a program would name it in its task configuration. */
	public static class CountTask extends AbstractDoTask {
		/**
		 * A static count shared across instances, reset before the window test, so it shows how
		 * often execute really ran.
		 */
		static int runs;

		@Override
		public int execute(TaskBean taskBean) {
			runs++;
			return 7;
		}
	}

	private static TaskBean task(String taskClass, Date start, Date end) {
		TaskBean bean = new TaskBean();
		bean.setTaskName("count");
		bean.setTaskClass(taskClass);
		bean.setStartTime(start);
		bean.setEndTime(end);
		return bean;
	}

	@Test
	void doTaskRunsTheNamedClass() {
		assertEquals(7, DoTaskUtils.doTask(task(CountTask.class.getName(), null, null)));
		// An unknown class name yields -1 rather than an exception.
		assertEquals(-1, DoTaskUtils.doTask(task("com.solretec.NoSuchTask", null, null)));
	}

	@Test
	void abstractTaskRunsOnlyInsideItsWindow() {
		long now = System.currentTimeMillis();
		// The window is one minute either side of now.
		Date past = new Date(now - 60000), future = new Date(now + 60000);
		CountTask.runs = 0;
		assertEquals(7, new CountTask().doTask(task(null, past, future)));
		assertEquals(1, CountTask.runs);
		assertEquals(7, new CountTask().doTask(task(null, null, null)));
		// A start in the future returns 0 without calling execute, so the count stays at 2.
		assertEquals(0, new CountTask().doTask(task(null, future, null)));
		assertEquals(2, CountTask.runs, "not run before its start");
		// An end in the past also returns 0.
		assertEquals(0, new CountTask().doTask(task(null, null, past)));
	}

	@Test
	void tasksFromXml() throws Exception {
		// t2 has only a name. The empty endTime element of t1 is read back as null.
		Element tasks = DocumentHelper.parseText("<tasks>"
				+ "<task id='t1'><taskName>a</taskName><taskClass>" + CountTask.class.getName()
				+ "</taskClass><startTime>2014-04-10 18:00:00</startTime><endTime></endTime><param>x</param></task>"
				+ "<task id='t2'><taskName>b</taskName></task></tasks>").getRootElement();
		List<TaskBean> list = DoTaskUtils.getTaskBean(tasks);
		assertEquals(2, list.size());
		TaskBean t1 = DoTaskUtils.getTaskBean(tasks, "t1");
		assertEquals("a", t1.getTaskName());
		assertEquals("x", t1.getParam());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2014-04-10 18:00:00"), t1.getStartTime());
		assertNull(t1.getEndTime());
		assertEquals(7, new CountTask().doTask(t1));
		// An unknown id returns null.
		assertNull(DoTaskUtils.getTaskBean(tasks, "t3"));
	}

	@Test
	void tasksFromTable() throws Exception {
		try (Connection conn = DriverManager.getConnection(
				System.getProperty("db.url", "jdbc:mariadb://localhost:3306/solretec_test"),
				System.getProperty("db.user", "solretec"), System.getProperty("db.password", "solretec"));
				Statement st = conn.createStatement()) {
			// Dropped first so repeated runs start from an empty table.
			st.execute("DROP TABLE IF EXISTS T_TEST_TASK");
			st.execute("CREATE TABLE T_TEST_TASK (taskId VARCHAR(20), taskName VARCHAR(50),"
					+ " taskClass VARCHAR(200), startTime DATETIME, endTime DATETIME, param VARCHAR(50))");
			// The doubled quote stores the name b's. Looking it up later shows that the name
			// lookup copes with quotes.
			st.execute("INSERT INTO T_TEST_TASK VALUES ('1', 'a', '" + CountTask.class.getName()
					+ "', '2014-04-10 18:00:00', NULL, 'p'), ('2', 'b''s', 'x', NULL, NULL, NULL)");
			assertEquals(2, DoTaskUtils.getTaskBean(conn, "T_TEST_TASK").size());
			// The third argument selects by task name, not by id.
			TaskBean a = DoTaskUtils.getTaskBean(conn, "T_TEST_TASK", "a");
			assertEquals("p", a.getParam());
			assertEquals(7, DoTaskUtils.doTask(a));
			assertEquals("2", DoTaskUtils.getTaskBean(conn, "T_TEST_TASK", "b's").getTaskId());
			// An unknown name returns null.
			assertNull(DoTaskUtils.getTaskBean(conn, "T_TEST_TASK", "c"));
		}
	}
}
