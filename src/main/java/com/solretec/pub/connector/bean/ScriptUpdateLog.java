/*
 * Maps a ScriptUpdateLog object to a row of a table named after the class, with one column per
 * declared field under the field's own name. getDeclaredFields drives the insert column list, its
 * placeholders and the select column list. Values are read and written through JavaBeans getters
 * and setters, so each declared field needs an accessor pair and a same-named column. insert binds
 * getter values into the statement from getPreInsertSQL, and find(Connection, ...) fills a new
 * bean per row through the setters. update and delete splice caller-written SQL fragments into the
 * statement text.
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

public class ScriptUpdateLog {
	/** 
	 * id
	 */ 
	private java.lang.Integer id;

	/** 
	 * scriptHisId
	 */ 
	private java.lang.Integer scriptHisId;

	/** 
	 * scriptVersion
	 */ 
	private double scriptVersion;

	/** 
	 * scriptUpdateVersion 待升级到的版本
	 */ 
	private double scriptUpdateVersion;

	/** 
	 * type 升级还是回退
	 */ 
	private java.lang.Integer type;

	/** 
	 * message 失败原因
	 */ 
	private java.lang.String message;

	/** 
	 * result 结果
	 */ 
	private java.lang.Integer result;

	/** 
	 * updateTime
	 */ 
	private java.sql.Timestamp updateTime;



	public ScriptUpdateLog(){
	}

	/** 
	 * 根据传入的数据库连接，持久化对象
	 * @param connection
	 * @return 成功引起影响的记录个数 
	 * @throws Exception 
	 */ 
	public int insert(Connection connection) throws Exception {
		// Placeholder i + 1 takes fields[i], which lines up with column i of getPreInsertSQL
		// because both calls walk getDeclaredFields of this class. The update count from
		// executeUpdate is returned.
		Field[] fields = ScriptUpdateLog.class.getDeclaredFields();
		PreparedStatement statement = connection.prepareStatement(getPreInsertSQL());
		try {
			for (int i = 0; i < fields.length; i++) {
				// Getters supply the values, so scriptVersion and scriptUpdateVersion are bound as
				// boxed Doubles and always carry a number, while the Integer, String and Timestamp
				// fields may be null.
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
		// With the fields in declaration order, this gives eight columns from id to updateTime and
		// values (?, ?, ?, ?, ?, ?, ?, ?). Each comma comes before an element, never after the
		// last one.
		Field[] fields = ScriptUpdateLog.class.getDeclaredFields();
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
		return "insert into " + ScriptUpdateLog.class.getSimpleName() + " (" + columns + ") values (" + values + ")";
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
			// setClause is inserted verbatim. A null, empty or whitespace-only whereClause omits
			// the where part, so every row is updated.
			return statement.executeUpdate("update " + ScriptUpdateLog.class.getSimpleName() + " set " + setClause
					+ (whereClause == null || whereClause.trim().length() == 0 ? "" : " where " + whereClause));
		} finally {
			statement.close();
		}
	}

	/**
	 * Selects the same eight columns as the insert and adds where only for a non-blank condition.
	 * The result set belongs to the caller's statement and must be consumed before that statement
	 * closes.
	 */
	public static ResultSet find(Statement statement, String condition) throws SQLException, IntrospectionException {
		Field[] fields = ScriptUpdateLog.class.getDeclaredFields();
		StringBuilder columns = new StringBuilder();
		for (int i = 0; i < fields.length; i++) {
			if (i > 0) {
				columns.append(", ");
			}
			columns.append(fields[i].getName());
		}
		return statement.executeQuery("select " + columns + " from " + ScriptUpdateLog.class.getSimpleName()
				+ (condition == null || condition.trim().length() == 0 ? "" : " where " + condition));
	}

	/** 
	 * 查询对象记录，maxRows 大于 0 时限制返回的记录个数
	 */ 
	public static List<ScriptUpdateLog> find(Connection connection, String condition, int maxRows) throws Exception {
		Field[] fields = ScriptUpdateLog.class.getDeclaredFields();
		List<ScriptUpdateLog> result = new ArrayList<ScriptUpdateLog>();
		Statement statement = connection.createStatement();
		try {
			// maxRows of zero or less keeps the statement's existing limit; maxRows 10 returns at
			// most ten beans.
			if (maxRows > 0) {
				statement.setMaxRows(maxRows);
			}
			ResultSet resultSet = find(statement, condition);
			while (resultSet.next()) {
				ScriptUpdateLog bean = new ScriptUpdateLog();
				for (Field field : fields) {
					// Both double fields are requested as Double, because getObject takes a class
					// to convert to. Method.invoke unboxes the value for each double setter.
					Class<?> type = field.getType() == double.class ? Double.class : field.getType();
					Object value = resultSet.getObject(field.getName(), type);
					// A SQL NULL skips the setter. scriptVersion and scriptUpdateVersion then stay
					// 0.0, and the other fields stay null.
					if (value != null) {
						// The descriptor is rebuilt for every field of every row. Its setter name
						// is derived from the field name, for example message to setMessage.
						new PropertyDescriptor(field.getName(), ScriptUpdateLog.class).getWriteMethod().invoke(bean, value);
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
			// A null or blank condition omits the where part, so every row of the table is
			// deleted.
			return statement.executeUpdate("delete from " + ScriptUpdateLog.class.getSimpleName()
					+ (condition == null || condition.trim().length() == 0 ? "" : " where " + condition));
		} finally {
			statement.close();
		}
	}

	private static Object getPropertValueByObj(Object o, Field field) throws IntrospectionException,
			IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		// Resolves the getter from the field name on the object's runtime class, for example
		// result to getResult, and returns its value boxed by Method.invoke.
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

	public void setScriptUpdateVersion(double scriptUpdateVersion) 
	{
		this.scriptUpdateVersion = scriptUpdateVersion;
	}
	
	public double getScriptUpdateVersion() 
	{
		return this.scriptUpdateVersion;
	}
	
	public void setScriptHisId(java.lang.Integer scriptHisId) 
	{
		this.scriptHisId = scriptHisId;
	}
	
	public java.lang.Integer getScriptHisId() 
	{
		return this.scriptHisId;
	}
	
	public void setMessage(java.lang.String message) 
	{
		this.message = message;
	}
	
	public java.lang.String getMessage() 
	{
		return this.message;
	}

	public void setId(java.lang.Integer id) 
	{
		this.id = id;
	}
	
	public java.lang.Integer getId() 
	{
		return this.id;
	}
	
	public void setType(java.lang.Integer type) 
	{
		this.type = type;
	}
	
	public java.lang.Integer getType() 
	{
		return this.type;
	}

	public void setResult(java.lang.Integer result) 
	{
		this.result = result;
	}
	
	public java.lang.Integer getResult() 
	{
		return this.result;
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
