/*
 * Maps a ScriptHis object to a row of a table named after the class, with one column per declared
 * field under the field's own name. Column lists come from getDeclaredFields and values move
 * through JavaBeans getters and setters, so every declared field needs an accessor pair and a
 * same-named column. insert binds the getter values into the statement from getPreInsertSQL.
 * find(Connection, ...) turns each selected row into a bean, while update and delete splice
 * caller-written SQL fragments into the statement text.
 */
package com.solretec.pub.connector.bean;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ScriptHis {
	/** 
	 * id
	 */ 
	private java.lang.Integer id;

	/** 
	 * scriptName
	 */ 
	private java.lang.String scriptName;

	/** 
	 * scriptVersion
	 */ 
	private double scriptVersion;

	/** 
	 * updateTime
	 */ 
	private java.sql.Timestamp updateTime;



	public ScriptHis(){
	}

	/** 
	 * 根据传入的数据库连接，持久化对象
	 * @param connection
	 * @return 成功引起影响的记录个数 
	 * @throws Exception 
	 */ 
	public int insert(Connection connection) throws Exception {
		// Placeholder i + 1 takes fields[i], which matches column i of getPreInsertSQL because
		// both walk getDeclaredFields of this class. The result is the update count from
		// executeUpdate.
		Field[] fields = ScriptHis.class.getDeclaredFields();
		PreparedStatement statement = connection.prepareStatement(getPreInsertSQL());
		try {
			for (int i = 0; i < fields.length; i++) {
				// Values come through the getters, so scriptVersion is bound as a boxed Double and
				// a null id, scriptName or updateTime is bound as null.
				statement.setObject(i + 1, getPropertValueByObj(this, fields[i]));
			}
			return statement.executeUpdate();
		} finally {
			statement.close();
		}
	}

	/** 
	 * 生成插入语句，表名为类名，列名为字段名
	 */ 
	public static String getPreInsertSQL() throws IllegalArgumentException, IntrospectionException,
			IllegalAccessException, InvocationTargetException {
		// With the fields in declaration order, this yields insert into ScriptHis (id, scriptName,
		// scriptVersion, updateTime) values (?, ?, ?, ?). The comma is written before every
		// element except the first.
		Field[] fields = ScriptHis.class.getDeclaredFields();
		StringBuilder columns = new StringBuilder();
		StringBuilder values = new StringBuilder();
		for (int i = 0; i < fields.length; i++) {
			if (i > 0) {
				columns.append(", ");
				values.append(", ");
			}
			columns.append(fields[i].getName());
			values.append("?");
		}
		return "insert into " + ScriptHis.class.getSimpleName() + " (" + columns + ") values (" + values + ")";
	}

	/** 
	 * 根据传入的数据库对象操作参数，持久化对象
	 * @param connection
	 * @param setClause
	 * @param whereClause
	 * @return 成功引起影响的记录个数 
	 * @throws Exception 
	 */ 
	public static int update(Connection connection, String setClause, String whereClause) throws Exception {
		Statement statement = connection.createStatement();
		try {
			// setClause is used verbatim. A null or whitespace-only whereClause drops the where
			// part, so the update touches every row.
			return statement.executeUpdate("update " + ScriptHis.class.getSimpleName() + " set " + setClause
					+ (whereClause == null || whereClause.trim().length() == 0 ? "" : " where " + whereClause));
		} finally {
			statement.close();
		}
	}

	/**
	 * Selects the same columns as the insert and adds where only for a non-blank condition. The
	 * result set stays tied to the caller's statement, which must stay open while the rows are
	 * read.
	 */
	public static ResultSet find(Statement statement, String condition) throws SQLException, IntrospectionException {
		Field[] fields = ScriptHis.class.getDeclaredFields();
		StringBuilder columns = new StringBuilder();
		for (int i = 0; i < fields.length; i++) {
			if (i > 0) {
				columns.append(", ");
			}
			columns.append(fields[i].getName());
		}
		return statement.executeQuery("select " + columns + " from " + ScriptHis.class.getSimpleName()
				+ (condition == null || condition.trim().length() == 0 ? "" : " where " + condition));
	}

	/** 
	 * 查询对象记录，maxRows 大于 0 时限制返回的记录个数
	 */ 
	public static List<ScriptHis> find(Connection connection, String condition, int maxRows) throws Exception {
		Field[] fields = ScriptHis.class.getDeclaredFields();
		List<ScriptHis> result = new ArrayList<ScriptHis>();
		Statement statement = connection.createStatement();
		try {
			// A maxRows of zero or less leaves the statement's limit unchanged; maxRows 1 returns
			// at most one bean.
			if (maxRows > 0) {
				statement.setMaxRows(maxRows);
			}
			ResultSet resultSet = find(statement, condition);
			while (resultSet.next()) {
				ScriptHis bean = new ScriptHis();
				for (Field field : fields) {
					// scriptVersion is requested as Double, because getObject converts to a class.
					// Method.invoke then unboxes it for the double setter.
					Class<?> type = field.getType() == double.class ? Double.class : field.getType();
					Object value = resultSet.getObject(field.getName(), type);
					// A SQL NULL leaves the field at its default: null for the object fields, and
					// 0.0 for scriptVersion, which makes a NULL version indistinguishable from a
					// stored 0.
					if (value != null) {
						new PropertyDescriptor(field.getName(), ScriptHis.class).getWriteMethod().invoke(bean, value);
					}
				}
				result.add(bean);
			}
			resultSet.close();
		} finally {
			statement.close();
		}
		return result;
	}

	/** 
	 * 根据传入的数据库对象操作参数，删除数据库对应表的对象记录
	 * @param connection
	 * @param condition
	 * @return 成功引起影响的记录个数 
	 * @throws Exception 
	 */ 
	public static int delete(Connection connection, String condition) throws Exception {
		Statement statement = connection.createStatement();
		try {
			// A null or blank condition leaves out the where part, so every row of the table is
			// deleted.
			return statement.executeUpdate("delete from " + ScriptHis.class.getSimpleName()
					+ (condition == null || condition.trim().length() == 0 ? "" : " where " + condition));
		} finally {
			statement.close();
		}
	}

	private static Object getPropertValueByObj(Object o, Field field) throws IntrospectionException,
			IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		// Looks up the getter from the field name on the object's runtime class, for example
		// updateTime to getUpdateTime, and returns its result.
		return new PropertyDescriptor(field.getName(), o.getClass()).getReadMethod().invoke(o);
	}
	
	public void setUpdateTime(java.sql.Timestamp updateTime) 
	{
		this.updateTime = updateTime;
	}
	
	public java.sql.Timestamp getUpdateTime() 
	{
		return this.updateTime;
	}

	public void setScriptName(java.lang.String scriptName) 
	{
		this.scriptName = scriptName;
	}
	
	public java.lang.String getScriptName() 
	{
		return this.scriptName;
	}
	
	public void setId(java.lang.Integer id) 
	{
		this.id = id;
	}
	
	public java.lang.Integer getId() 
	{
		return this.id;
	}
	
	public void setScriptVersion(double scriptVersion) 
	{
		this.scriptVersion = scriptVersion;
	}
	
	public double getScriptVersion() 
	{
		return this.scriptVersion;
	}
}
