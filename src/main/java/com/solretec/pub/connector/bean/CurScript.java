/*
 * Maps a CurScript object to a row of a table named after the class, with one column per declared
 * field under the field's own name. Each statement is built by walking getDeclaredFields, so
 * columns, placeholders and bean properties line up only while every declared field has a getter
 * and setter that JavaBeans introspection can find. insert reads values through the getters, and
 * find(Connection, ...) builds one bean per row and fills it through the setters. update and
 * delete splice caller-written SQL fragments into the statement text.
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

public class CurScript {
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
	 * lock
	 */ 
	private java.lang.Integer lock;

	/** 
	 * lastUpdate
	 */ 
	private java.sql.Timestamp lastUpdate;



	public CurScript(){
	}

	/** 
	 * 根据传入的数据库连接，持久化对象
	 * @param connection
	 * @return 成功引起影响的记录个数 
	 * @throws Exception 
	 */ 
	public int insert(Connection connection) throws Exception {
		// Placeholder i + 1 is bound to fields[i]. That matches column i of getPreInsertSQL
		// because both walk getDeclaredFields of this class. The result is the update count from
		// executeUpdate.
		Field[] fields = CurScript.class.getDeclaredFields();
		PreparedStatement statement = connection.prepareStatement(getPreInsertSQL());
		try {
			for (int i = 0; i < fields.length; i++) {
				// Values come through the getters, not the fields, so a field without a getter
				// makes PropertyDescriptor throw IntrospectionException before anything executes.
				// scriptVersion arrives boxed as a Double.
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
		// With the fields in declaration order, this yields insert into CurScript (id, scriptName,
		// scriptVersion, lock, lastUpdate) values (?, ?, ?, ?, ?). The separator goes before every
		// element except the first, so there is no trailing comma.
		Field[] fields = CurScript.class.getDeclaredFields();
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
		return "insert into " + CurScript.class.getSimpleName() + " (" + columns + ") values (" + values + ")";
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
			// setClause is inserted verbatim after set. A null, empty or whitespace-only
			// whereClause drops the where part, and the update then reaches every row of the
			// table.
			return statement.executeUpdate("update " + CurScript.class.getSimpleName() + " set " + setClause
					+ (whereClause == null || whereClause.trim().length() == 0 ? "" : " where " + whereClause));
		} finally {
			statement.close();
		}
	}

	/**
	 * Selects the same field-named columns as the insert and adds where only for a non-blank
	 * condition. The returned result set belongs to the caller's statement, which must stay open
	 * while the rows are read.
	 */
	public static ResultSet find(Statement statement, String condition) throws SQLException, IntrospectionException {
		Field[] fields = CurScript.class.getDeclaredFields();
		StringBuilder columns = new StringBuilder();
		for (int i = 0; i < fields.length; i++) {
			if (i > 0) {
				columns.append(", ");
			}
			columns.append(fields[i].getName());
		}
		return statement.executeQuery("select " + columns + " from " + CurScript.class.getSimpleName()
				+ (condition == null || condition.trim().length() == 0 ? "" : " where " + condition));
	}

	/** 
	 * 查询对象记录，maxRows 大于 0 时限制返回的记录个数
	 */ 
	public static List<CurScript> find(Connection connection, String condition, int maxRows) throws Exception {
		Field[] fields = CurScript.class.getDeclaredFields();
		List<CurScript> result = new ArrayList<CurScript>();
		Statement statement = connection.createStatement();
		try {
			// Zero or a negative maxRows leaves the statement's row limit as it was; maxRows 1
			// returns at most one bean.
			if (maxRows > 0) {
				statement.setMaxRows(maxRows);
			}
			ResultSet resultSet = find(statement, condition);
			while (resultSet.next()) {
				CurScript bean = new CurScript();
				for (Field field : fields) {
					// getObject(String, Class) is asked for Double instead of the primitive double
					// class. Method.invoke then unboxes the Double for setScriptVersion.
					Class<?> type = field.getType() == double.class ? Double.class : field.getType();
					Object value = resultSet.getObject(field.getName(), type);
					// A SQL NULL skips the setter, so the field keeps its default: null for id,
					// scriptName, lock and lastUpdate, and 0.0 for scriptVersion.
					if (value != null) {
						new PropertyDescriptor(field.getName(), CurScript.class).getWriteMethod().invoke(bean, value);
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
			return statement.executeUpdate("delete from " + CurScript.class.getSimpleName()
					+ (condition == null || condition.trim().length() == 0 ? "" : " where " + condition));
		} finally {
			statement.close();
		}
	}

	/**
	 * Resolves the getter from the field name against the object's runtime class, for example
	 * scriptName to getScriptName, and returns its result boxed by Method.invoke.
	 */
	private static Object getPropertValueByObj(Object o, Field field) throws IntrospectionException,
			IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		return new PropertyDescriptor(field.getName(), o.getClass()).getReadMethod().invoke(o);
	}
	
	public void setScriptName(java.lang.String scriptName) 
	{
		this.scriptName = scriptName;
	}
	
	public java.lang.String getScriptName() 
	{
		return this.scriptName;
	}

	public void setLock(java.lang.Integer lock) 
	{
		this.lock = lock;
	}
	
	public java.lang.Integer getLock() 
	{
		return this.lock;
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
	
	public void setLastUpdate(java.sql.Timestamp lastUpdate) 
	{
		this.lastUpdate = lastUpdate;
	}
	
	public java.sql.Timestamp getLastUpdate() 
	{
		return this.lastUpdate;
	}
}
