/*
 * Maps a DbScript object to a row of a table named after the class, with one column per declared
 * field under the field's own name. insert, getPreInsertSQL, both find methods and the per-object
 * update all derive their column lists from getDeclaredFields and read or write values through
 * JavaBeans getters and setters. So every declared field needs an accessor pair and a same-named
 * column. insertSQL is a second insert path whose columns and binds are written out by hand. The
 * static update and delete splice caller-written SQL fragments into the statement text.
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

public class DbScript {
	/** 
	 * id
	 */ 
	private java.lang.Integer id;

	/** 
	 * scriptHisId
	 */ 
	private java.lang.Integer scriptHisId;

	/** 
	 * updateFile
	 */ 
	private java.lang.String updateFile;

	/** 
	 * rollbackFile
	 */ 
	private java.lang.String rollbackFile;

	/** 
	 * updateScript
	 */ 
	private java.lang.String updateScript;

	/** 
	 * rollbackScript
	 */ 
	private java.lang.String rollbackScript;

	/** 
	 * scriptType
	 */ 
	private java.lang.Integer scriptType;

	/** 
	 * datasourceId
	 */ 
	private java.lang.String datasourceId;

	/** 
	 * updateTime
	 */ 
	private java.sql.Timestamp updateTime;



	public DbScript(){
	}

	/** 
	 * 根据传入的数据库连接，持久化对象
	 * @param connection
	 * @return 成功引起影响的记录个数 
	 * @throws Exception 
	 */ 
	public int insert(Connection connection) throws Exception {
		// Placeholder i + 1 takes fields[i]. This matches column i of getPreInsertSQL only because
		// both calls walk getDeclaredFields of this class. The result is the update count from
		// executeUpdate.
		Field[] fields = DbScript.class.getDeclaredFields();
		PreparedStatement statement = connection.prepareStatement(getPreInsertSQL());
		try {
			for (int i = 0; i < fields.length; i++) {
				// Each value is read through its getter, so a field without one makes
				// PropertyDescriptor throw IntrospectionException before the statement runs.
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
		// With the fields in declaration order, this gives nine columns from id to updateTime and
		// values (?, ?, ?, ?, ?, ?, ?, ?, ?). The comma is written before every element except the
		// first.
		Field[] fields = DbScript.class.getDeclaredFields();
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
		return "insert into " + DbScript.class.getSimpleName() + " (" + columns + ") values (" + values + ")";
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
			// setClause goes in verbatim after set. A null or blank whereClause leaves out the
			// where part, so every row of the table is updated.
			return statement.executeUpdate("update " + DbScript.class.getSimpleName() + " set " + setClause
					+ (whereClause == null || whereClause.trim().length() == 0 ? "" : " where " + whereClause));
		} finally {
			statement.close();
		}
	}

	/** 
	 * 根据对象的 id，持久化对象
	 * @param connection
	 * @return 成功引起影响的记录个数 
	 * @throws Exception 
	 */ 
	public int update(Connection connection) throws Exception {
		// Every column, id included, is set from the getters, and this.id is then bound once more
		// for the where clause. With nine fields, placeholders 1 to 9 fill the set list and
		// placeholder 10 holds id.
		Field[] fields = DbScript.class.getDeclaredFields();
		StringBuilder sql = new StringBuilder("update ").append(DbScript.class.getSimpleName()).append(" set ");
		for (int i = 0; i < fields.length; i++) {
			if (i > 0) {
				sql.append(", ");
			}
			sql.append(fields[i].getName()).append(" = ?");
		}
		// id also appears in the set list, but it is written back with the same value it is
		// matched on. So this method cannot move a row to a different id.
		sql.append(" where id = ?");
		PreparedStatement statement = connection.prepareStatement(sql.toString());
		try {
			for (int i = 0; i < fields.length; i++) {
				statement.setObject(i + 1, getPropertValueByObj(this, fields[i]));
			}
			// fields.length + 1, here 10, is the single placeholder that follows the set list. It
			// reads the field directly, where the set values go through getters.
			statement.setObject(fields.length + 1, this.id);
			return statement.executeUpdate();
		} finally {
			statement.close();
		}
	}

	/**
	 * Lists the columns in the same order as the insert and adds where only for a non-blank
	 * condition. The result set belongs to the caller's statement and must be read before that
	 * statement is closed.
	 */
	public static ResultSet find(Statement statement, String condition) throws SQLException, IntrospectionException {
		Field[] fields = DbScript.class.getDeclaredFields();
		StringBuilder columns = new StringBuilder();
		for (int i = 0; i < fields.length; i++) {
			if (i > 0) {
				columns.append(", ");
			}
			columns.append(fields[i].getName());
		}
		return statement.executeQuery("select " + columns + " from " + DbScript.class.getSimpleName()
				+ (condition == null || condition.trim().length() == 0 ? "" : " where " + condition));
	}

	/** 
	 * 查询对象记录，maxRows 大于 0 时限制返回的记录个数
	 */ 
	public static List<DbScript> find(Connection connection, String condition, int maxRows) throws Exception {
		Field[] fields = DbScript.class.getDeclaredFields();
		List<DbScript> result = new ArrayList<DbScript>();
		Statement statement = connection.createStatement();
		try {
			// maxRows of zero or less leaves the row limit unchanged; maxRows 5 returns at most
			// five beans.
			if (maxRows > 0) {
				statement.setMaxRows(maxRows);
			}
			ResultSet resultSet = find(statement, condition);
			while (resultSet.next()) {
				DbScript bean = new DbScript();
				for (Field field : fields) {
					// Only double needs mapping to Double for getObject. DbScript declares no
					// double field, so each field here is requested as its own type.
					Class<?> type = field.getType() == double.class ? Double.class : field.getType();
					Object value = resultSet.getObject(field.getName(), type);
					// A SQL NULL skips the setter, leaving that field null in the new bean.
					if (value != null) {
						new PropertyDescriptor(field.getName(), DbScript.class).getWriteMethod().invoke(bean, value);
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
			// A null or blank condition omits the where part, so every row in the table is
			// deleted.
			return statement.executeUpdate("delete from " + DbScript.class.getSimpleName()
					+ (condition == null || condition.trim().length() == 0 ? "" : " where " + condition));
		} finally {
			statement.close();
		}
	}

	private static Object getPropertValueByObj(Object o, Field field) throws IntrospectionException,
			IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		// Finds the getter from the field name on the object's runtime class, for example
		// updateFile to getUpdateFile, and invokes it.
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

	public void setScriptHisId(java.lang.Integer scriptHisId) 
	{
		this.scriptHisId = scriptHisId;
	}
	
	public java.lang.Integer getScriptHisId() 
	{
		return this.scriptHisId;
	}
	
	public void setUpdateFile(java.lang.String updateFile) 
	{
		this.updateFile = updateFile;
	}
	
	public java.lang.String getUpdateFile() 
	{
		return this.updateFile;
	}
	
	public void setRollbackScript(java.lang.String rollbackScript) 
	{
		this.rollbackScript = rollbackScript;
	}
	
	public java.lang.String getRollbackScript() 
	{
		return this.rollbackScript;
	}

	public void setScriptType(java.lang.Integer scriptType) 
	{
		this.scriptType = scriptType;
	}
	
	public java.lang.Integer getScriptType() 
	{
		return this.scriptType;
	}
	
	public void setRollbackFile(java.lang.String rollbackFile) 
	{
		this.rollbackFile = rollbackFile;
	}
	
	public java.lang.String getRollbackFile() 
	{
		return this.rollbackFile;
	}

	public void setId(java.lang.Integer id) 
	{
		this.id = id;
	}
	
	public java.lang.Integer getId() 
	{
		return this.id;
	}
	
	public void setDatasourceId(java.lang.String datasourceId) 
	{
		this.datasourceId = datasourceId;
	}
	
	public java.lang.String getDatasourceId() 
	{
		return this.datasourceId;
	}

	public void setUpdateScript(java.lang.String updateScript) 
	{
		this.updateScript = updateScript;
	}
	
	public java.lang.String getUpdateScript() 
	{
		return this.updateScript;
	}

	/** 
	 * 按字段直接插入一条记录
	 * @param connection
	 * @throws SQLException 
	 */ 
	public void insertSQL(Connection connection) throws SQLException {
		// Column names and bind order are fixed by hand here rather than by reflection. A field
		// added to the class must also be added to this list, to the placeholder count and to the
		// bind calls. Unlike insert, the update count is discarded.
		PreparedStatement statement = connection.prepareStatement("insert into " + DbScript.class.getSimpleName()
				+ " (id, scriptHisId, updateFile, rollbackFile, updateScript, rollbackScript, scriptType, datasourceId, updateTime)"
				+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		try {
			// setObject is used for the Integer fields, so a null id, scriptHisId or scriptType is
			// passed without being unboxed, as setInt would require.
			statement.setObject(1, this.id);
			statement.setObject(2, this.scriptHisId);
			statement.setString(3, this.updateFile);
			statement.setString(4, this.rollbackFile);
			statement.setString(5, this.updateScript);
			statement.setString(6, this.rollbackScript);
			statement.setObject(7, this.scriptType);
			statement.setString(8, this.datasourceId);
			statement.setTimestamp(9, this.updateTime);
			statement.executeUpdate();
		} finally {
			statement.close();
		}
	}
}
