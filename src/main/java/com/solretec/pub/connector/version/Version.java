/*
 * Keeps a static, 1-based registry of version records that feeds two outputs: a readable changelog
 * file and database tables recording the update and rollback scripts each version ships. Callers
 * register versions oldest first with addVersion, then pass flags to show, which writes or
 * prepends the changelog, prints a banner or runs the database sync. The sync makes sure the two
 * bookkeeping tables exist, creating them from a classpath SQL resource if needed. It then either
 * inserts a history row plus script rows for each version, or, when the row exists, compares the
 * stored script text with the files on disk and rewrites changed entries. All state, including the
 * cached connection and the logger, lives in static fields shared by every method.
 */
package com.solretec.pub.connector.version;

import com.solretec.pub.conf2.MultipleUtilityConf;
import com.solretec.pub.connector.bean.DbScript;
import com.solretec.pub.connector.bean.ScriptHis;
import com.solretec.pub.connector.bean.VersionBean;
import com.solretec.pub.db.DB;
import com.solretec.pub.db.DBCheckUtils;
import com.solretec.pub.db.DBTools;
import com.solretec.pub.db.DBUtils;
import com.solretec.util.io.FileUtils;
import com.solretec.util.lang.DateUtils;
import com.solretec.util.lang.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Version {
	/** 系统分隔符 */
	protected static final String lineSeparator = System.getProperty("line.separator");
	// 作者
	private static String author = "";
	
	public static String cmd = "start.sh/start.bat";

	public static String company = "Example Corp";
	private static String HEAD_MODEL = "#company#" + lineSeparator +
			"程序名称：#procName#" + lineSeparator +
			"功能描述：#projectNote#" + lineSeparator + 
			"当前版本：#version#" + lineSeparator + 
			"更新时间：#releaseTime#" + lineSeparator + 
			"修 改 人：#author#";
	/**
	 * Keys run from 1 to versionCnt; create and update walk them from the highest down, updateDB
	 * from 1 up.
	 */
	public static Map<Integer, VersionBean> historyVer = new HashMap<Integer, VersionBean>();
	public static String processObjName = "";
	public static String procName = "";
	public static String projectNote = "";
	private static String releaseTime = "";

	public static String teamName = "";
	public static String defDataSourceId = "";
	/**
	 * Script name written to and looked up in the history table together with each version's
	 * script version number.
	 */
	public static String supportScriptName = "";
	/**
	 * Charset used by readFile for script files on disk; the classpath SQL resources are always
	 * read as UTF-8.
	 */
	public static String scriptCharset = "UTF-8";

	// 当前版本号
	private static String ver = "";

	private static final String VERSION_MODEL = lineSeparator + lineSeparator +
			"############################################################" + lineSeparator +
			"更新版本：#version#" + lineSeparator + 
			"更新时间：#releaseTime#" + lineSeparator + 
			"修 改 人：#author#" + lineSeparator +
			"一、升级功能：" + lineSeparator + 
			"#lastModifyContent#" + lineSeparator + 
			"二、升级步骤：" + lineSeparator +
			"#updateStep#" + lineSeparator +
			"三、验证步骤：" + lineSeparator +
			"#verifyStep#";

	public static int versionCnt = 0; 
	public static String versionFile = "update.txt";

	public static final String AUTO_DATA = "script" + File.separator + "autodata.sql";

	/**
	 * Set by conditionCheck; while true, insert writes every version without first checking for an
	 * existing history row.
	 */
	public static boolean install = false;
	/**
	 * Base directory that combPath puts in front of relative script paths.
	 */
	public static String proPath = "";
	
	/**
	 * Each call takes the next key, and the last call's version, time and author become the
	 * current values used by the header and the banner, so versions must be added in ascending
	 * order.
	 */
	public static int addVersion(VersionBean v){
		versionCnt += 1;
		historyVer.put(versionCnt, v);
		ver = v.getVer();
		releaseTime = v.getReleaseTime();
		author = v.getAuthor();
		return versionCnt;
	}
	
	private static void close(BufferedReader fr) {
		if(fr != null)
			try {
				fr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	private static void close(FileWriter fw) {
		if(fw != null)
			try {
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	private static boolean create() {
		// 重命名
		// 写入记录
		// 刷新写入
		StringBuffer sb = new StringBuffer();
		// The existing file is moved aside before rewriting, and entries are added newest first
		// because cnt counts down; with three versions the file holds the header, then 3, 2, 1.
		int cnt = versionCnt;
		
		fileRename(versionFile, versionFile + ".bak");
		
		sb.append(getProjectInfo());
		while (cnt > 0) {
			sb.append(getVersionInfo(historyVer.get(cnt)));
			cnt--;
		}
		return writerToFile(versionFile, sb.toString());
	}

	private static boolean fileRename(String oldFileName, String newFileName) {
		if (null == oldFileName || null == newFileName) {
			return false;
		}
		File oldFile = new File(oldFileName);
		// 原路径不存在
		if (!oldFile.exists()) {
			return false;
		}
		File newFile = new File(newFileName);
		// 目标路径存在
		int i = 1;
		// Picks the first free backup name: update.txt.bak, then update.txt.bak(1),
		// update.txt.bak(2) and so on.
		while (newFile.exists()) {
			newFile = new File(newFileName + "(" + i + ")");
			i++;
		}
		// The result of renameTo is ignored; true only means the source file existed.
		oldFile.renameTo(newFile);
		return true;
	}

	private static String getProjectInfo() {
		return HEAD_MODEL.replace("#company#", company)
				.replace("#procName#", procName)
				.replace("#projectNote#", projectNote)
				.replace("#version#", ver)
				.replace("#releaseTime#", releaseTime)
				.replace("#author#", author);
	}

	private static String getVersionInfo(VersionBean vb) {
		return VERSION_MODEL.replace("#version#", vb.getVer())
				.replace("#releaseTime#", vb.getReleaseTime())
				.replace("#author#", vb.getAuthor())
				.replace("#lastModifyContent#", vb.getLastModifyContent())
				.replace("#updateStep#", vb.getUpdateStep())
				.replace("#verifyStep#", vb.getVerifyStep());
	}

	private static void print() {
		String result = "**************************************************" + lineSeparator;
		result += "*                                                *" + lineSeparator;
		
		String tmpStr = "*  模块名称   ：" + procName.trim();
		result += tmpStr;
		// Pads each row to 49 bytes in the platform default charset, so multi-byte characters use
		// up more than one column; a row longer than 49 bytes gets no padding.
		for (int i = 0; i < (49 - tmpStr.getBytes().length); i++) {
			result += " ";
		}
		result += "*" + lineSeparator;

		result += "*                                                *" + lineSeparator;

		tmpStr = "*  版本号     ：" + ver;
		result += tmpStr;
		for (int i = 0; i < (49 - tmpStr.getBytes().length); i++) {
			result += " ";
		}
		result += "*" + lineSeparator;
		
		result += "*                                                *" + lineSeparator;
		
		tmpStr = "*  定版时间   ：" + releaseTime;
		result += tmpStr;
		for (int i = 0; i < (49 - tmpStr.getBytes().length); i++) {
			result += " ";
		}
		result += "*" + lineSeparator;
		
		result += "*                                                *" + lineSeparator;

		tmpStr = "*  最后修改人 ：" + author;
		result += tmpStr;
		for (int i = 0; i < (49 - tmpStr.getBytes().length); i++) {
			result += " ";
		}
		result += "*" + lineSeparator;
		
		result += "*                                                *" + lineSeparator;
		result += "**************************************************" + lineSeparator;
		System.out.println(result);
	}

	/**
	 * 联动参数
	 *  -c 生成版本信息
	 *  -u 更新版本信息
	 *  -v 查看版本信息
	 *  -s 更新自动脚本
	 * @param args
	 */
	public static void show(String[] args) {
		if (null == args || args.length <= 0) {
			return;
		}
		// Arguments run in the given order, so "-c -v" writes the file and then prints the banner;
		// only the second character is checked, case-insensitively, so "-Update" acts like "-u".
		for (String argument : args) {
			String result = null;
			if(!argument.startsWith("-") || argument.length() < 2) {
				continue;
			}
			
			switch (argument.toLowerCase().charAt(1)) {
			case 'c':
				result = "生成版本信息";
				result += create() ? "成功" : "失败";
				System.out.println(result);
				break;
			case 'u':
				result = "更新版本信息";
				result += update() ? "成功" : "失败或不需要更新";
				System.out.println(result);
				break;
			case 'v':
				print();
				break;
			case 's':
				result = "更新脚本信息";
				// Passing true makes updateDB check the dependency jars before touching the
				// database.
				result += updateDB(true) ? "成功" : "失败或不需要更新";
				System.out.println(result);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Without an existing file this falls back to create; otherwise it keeps the old body and
	 * inserts a fresh header plus any registered versions newer than the newest entry already in
	 * the file.
	 */
	private static boolean update() {
		boolean isSuccess = true;
		File fileOld = new File(versionFile);
		// 文件是否存在
		boolean isExists = fileOld.exists();
		// 是否需要写入新内容
		boolean isNeedAppend = false;
		// 创建新文件
		File fileNew = new File("temp_" + versionFile);
		FileWriter fw = null;
		BufferedReader reader = null;
		StringBuffer oldSB = new StringBuffer();
		String lastVersion = null, head = null, line = null;
		StringBuffer appendSB = new StringBuffer();
		int cnt = versionCnt;
		//文件不存在。
		if (!isExists) {
			return create();
		}
		try {
			reader = new BufferedReader(new FileReader(fileOld));
			head = getProjectInfo();
			while ((line = reader.readLine()) != null) {
				// 遇到首个含#的行后，开始保留原文件内容
				if (!isNeedAppend) {
					// The old header is dropped up to the first line containing '#'; in files
					// written here that is the separator line that opens the newest entry.
					if (line.contains("#")) {
						isNeedAppend = true;
					}
				}
				// 比对版本
				if (isNeedAppend && null == lastVersion) {
					if (line.contains("更新版本")) {
						lastVersion = line;
						// Walks the registry from the top until a version string appears in the
						// file's first "更新版本" line; with versions 1 to 5 registered and 3 at the
						// top of the file, entries 5 and 4 are appended, and if nothing matches
						// every registered version is appended.
						while(cnt > 0){
							VersionBean vBean = historyVer.get(cnt);
							cnt--;
							if(line.contains(vBean.getVer())){
								break;
							}
							appendSB.append(getVersionInfo(vBean));
						}
					} 
				}
				if (isNeedAppend) {
					oldSB.append(line).append(lineSeparator);
				}
			}
			reader.close();
			reader = null;
			// The old file is deleted before the new content is written to temp_ plus the file
			// name, which is then renamed into place.
			fileOld.delete();
			fw = new FileWriter(fileNew);
			fw.write(head);
			fw.write(appendSB.toString());
			fw.write(lineSeparator + lineSeparator + oldSB.toString());
			fw.flush();
			fw.close();
			fileNew.renameTo(new File(versionFile));
		} catch (IOException e) {
			e.printStackTrace();
			isSuccess = false;
			return isSuccess;
		} finally {
			close(reader);
			close(fw);
		}
		return isSuccess;
	}

	/**
	 * Overwrites the file with content and returns false only when an IOException occurs.
	 */
	private static boolean writerToFile(String fileName, String content) {
		boolean success = true;
		File file = null;
		FileWriter fw = null;
		try {
			file = new File(fileName);
			fw = new FileWriter(file);
			fw.write(content);
			fw.flush();
		} catch (IOException e) {
			e.printStackTrace();
			success = false;
			return success;
		} finally {
			close(fw);
		}
		return success;
	}

	/**
	 * Instance entry point that runs the database sync without the jar check.
	 */
	public void run() {
		updateDB(false);
	}

	public static boolean updateDB(boolean selfCall) {
		// 检查jar包是否完整
		if(selfCall) {
			if(false == checkAllJars()){
				return false;
			}
		}
		boolean isSucc = true;
		// Other database methods log through LOG, which is assigned only here, so they depend on
		// updateDB having run first.
		LOG = LoggerFactory.getLogger("ScriptUpdate");
		LOG.debug("数据库版本历史数据更新，请等待！");
		// 检查是否需要创建环境
		isSucc = conditionCheck();
		// 数据从历史数据开始比较
		if (isSucc) {
			// Stops at the first version whose insert fails, so later versions are not processed.
			for (int i = 1; i <= versionCnt; i++) {
				// 注意：历史版本信息 index 从 1 开始
				VersionBean ver = historyVer.get(i);
				isSucc = insert(ver);
				if(isSucc == false) {
					break;
				}
			}
		}
		LOG.debug("数据库版本历史数据更新完成！");
		return isSucc;
	}
	
	/**
	 * Every missing file is reported, not just the first; the base directory is chosen by whether
	 * the OS name starts with "Win".
	 */
	private static boolean checkAllJars() {
		boolean isAllExist = true;
		// 依赖的jar包
		String prePath = "/home/appuser/commonLib";
		if(System.getProperty("os.name").startsWith("Win")) {
			prePath = "D:/commonLib";
		}
		String jarPaths[] = { 
				"/j2se/Catt-conf.jar",
				"/j2se/dom4j-1.6.1.jar",
				"/j2se/Catt-db.jar",
				"/j2se/db/driver/mysql-connector-java-5.1.26-bin.jar",
				"/j2se/db/proxool-0.9.0RC3.jar",
				"/j2se/db/proxool-cglib.jar",
				"/j2se/log/slf4j-api-1.7.5.jar",
				"/j2se/log/logback-1.0.13.jar",
				"/commons-logging-1.1.1.jar"};
		File file = null;
		for (String jarPath : jarPaths) {
			file = new File(prePath + jarPath);
			if(false == file.exists()) {
				isAllExist = false;
				System.out.println("Jar包不存在: " + prePath + jarPath);
			}
		}
		if(isAllExist == false) {
			System.out.println("执行 UpdateScript 所需的Jar包不完整，运行终止。请补全jar包或修改脚本。");
		}
		return isAllExist;
	}
	
	public static void main(String[] args) {
		checkAllJars();
	}
	
	/**
	 *  前置条件检查，检查创建环境所需的两张表是否存在。
	 */
	public static boolean conditionCheck() {
		boolean isSucc = true;
		// 初始化标志
		install = false;
		// 检查两张表是否存在
		if (!DBCheckUtils.tableExists(getConn(), "SELECT * FROM T_SE_CUR_SCRIPT")
				|| !DBCheckUtils.tableExists(getConn(), "SELECT * FROM T_SE_SCRIPT_HIS")) {
			LOG.debug("自动脚本环境不存在。");
			install = true;
			isSucc = createScriptVersionTable();
		}
		return isSucc;
	}
	
	public static boolean createScriptVersionTable() {
		return createScriptVersionTable(getConn());
	}

	/**
	 * On failure the rollback script runs before this connection is closed in finally; the
	 * connection is closed whatever the outcome.
	 */
	public static boolean createScriptVersionTable(Connection conn) {
		boolean isSucc = true;
		LOG.debug("创建自动脚本环境。");
		try {
			// 创建两张表
			String script =  getFileString(Version.SQL_CREATE_FILE);
			DBTools.execSQLString(conn, script);
		} catch (Exception e) {
			LOG.error("创建自动脚本环境异常！", e);
			isSucc = false;
			// 回滚操作
			rollbackScriptVersionTable();
		} finally {
			DB.close(conn);
		}
		LOG.debug("创建自动脚本环境完成。");
		return isSucc;
	}

	/**
	 * Reuses the cached connection while it is open; if opening fails, configuration is loaded
	 * from the conf directory and one retry is made, and if that also fails the field's current
	 * value is returned, which is null on the first run.
	 */
	private static Connection getConn() {
		try {
			if (conn != null && conn.isClosed() == false) {
				return conn;
			}
			conn = DB.getConnection(defDataSourceId);
		} catch (Exception e1) {
			try {
				// 载入数据源配置文件
				Version.loadAllConf();
				conn = DB.getConnection(defDataSourceId);
			} catch (Exception e) {
				LOG.error("获取连接异常！", e);
				e.printStackTrace();
			}
		}
		return conn;
	}
	
	/**
	 * Returns quietly when there is no conf directory, leaving the retry in getConn to fail again.
	 */
	private static void loadAllConf() {
		try {
			MultipleUtilityConf mConf = new MultipleUtilityConf("ScriptUpdate");
			File file = new File("conf");
			if(file == null || !file.exists() || !file.isDirectory()) {
				return;
			}
			String[] fileNames = file.list();
			LOG.debug("###找到配置文件：" + fileNames.length + " 个！");
			for (String fileName : fileNames) {
				// Only .xml files whose names do not contain "log" (any case) are loaded. Errors
				// here are logged and leave the configuration unchanged.
				if(fileName.toLowerCase().endsWith(".xml") && !fileName.toLowerCase().contains("log")) {
					mConf.addXMLFile(new File("conf/" + fileName));
				}
			}
		} catch(Exception e) {
			LOG.error("载入数据源配置文件异常！", e);
		}
	}
	/**
	 * 更新数据库脚本版本记录信息
	 *  若数据库未初始化，进行初始化操作
	 *  若数据库中该脚本的相同版本未运行，插入版本记录；若存在记录，比对并更新数据库脚本
	 * @param bean
	 */
	private static boolean insert(VersionBean bean){
		// Script rows are written only when createDbScript accepts the version; if it returns null
		// nothing is inserted and the method still reports success.
		boolean isSucc = true;
		double ver = bean.getScriptVersion();
		
		try {
			// When the row already exists, haveScriptHis also compares and repairs the stored
			// scripts as a side effect.
			if(install || !haveScriptHis(supportScriptName, ver)) {
				String insert = "INSERT INTO T_SE_SCRIPT_HIS(S_SCRIPT_NAME, I_SCRIPT_VERSION, D_UPDATE_TIME) VALUES (?, ?, ?);";
				List<Object> params = new ArrayList<Object>();
				params.add(supportScriptName);
				params.add(ver);
				params.add(DateUtils.getNowTime());
				Map<String, List<String>> updates = bean.getUpdates();
				Map<String, List<String>> rollbacks = bean.getRollbacks();
				List<DbScript> datas = createDbScript(updates, rollbacks);
				if(datas != null) {
					DBUtils.update(getConn(), insert, params);
					// 获取主键
					int id = queryScriptHis(supportScriptName, ver).getId();
					for(DbScript tmp : datas) {
						tmp.setScriptHisId(id);
						tmp.insertSQL(getConn());
					}
				}
			}
		} catch (Exception e) {
			LOG.error("脚本历史ScriptHis或数据库脚本DbScript新增失败！", e);
			isSucc = false;
			return isSucc;
		} finally {
			// The cached connection is closed after each version, so the next getConn call opens a
			// new one.
			DB.close(conn);
		}
		return isSucc;
	}
	/**
	 * 确定是否需要查找此信息。
	 * 若存在该版本信息，进行FILE比对，更新DbScript表，返回true即可；
	 * @param name
	 * @param ver
	 */
	private static boolean haveScriptHis(String name, double ver){
		// 查询脚本历史，若为空表示不存在
		ScriptHis his = queryScriptHis(name, ver);
		if(his == null) {
			return false;
		}
		LOG.debug("版本历史信息已存在。");
		List<DbScript> list = queryDbScript(his.getId());
		for(DbScript tmp : list) {
			checkDbScript(tmp);
		}
		return true;
	}

	
	/**
	 * A script file that reads as empty, including when it could not be read, never replaces the
	 * database copy; log excerpts are cut to 250 characters for update scripts and 100 for
	 * rollback scripts, so a 400-character script shows its first 250.
	 */
	private static void checkDbScript(DbScript dbScript) {
		boolean flag = false;
		// 检查Update脚本
		String script = readFile(combPath(proPath, dbScript.getUpdateFile()));
		int subindex = (script.length() > 250) ? 250 : script.length();
		int dbsubindex = (250 > dbScript.getUpdateScript().length() ? dbScript.getUpdateScript().length() : 250);
		
		if(!equals(script, dbScript.getUpdateScript()) && StringUtils.isNotEmpty(script)) {
			LOG.warn("更新脚本比对失败，数据库脚本：\n[{}]，\n程序脚本：[{}]", dbScript.getUpdateScript().substring(0, dbsubindex), script.substring(0, subindex));
			dbScript.setUpdateScript(script);
			flag = true;
		}
		// 检查RollBack脚本
		script = readFile(combPath(proPath, dbScript.getRollbackFile()));
		if(!equals(script, dbScript.getRollbackScript()) && StringUtils.isNotEmpty(script)) {
			int proScriptLen = script.length(), dbScriptLen = dbScript.getRollbackScript().length();
			LOG.warn("回退脚本比对失败，数据库脚本：\n[{}]，\n程序脚本：[{}]", dbScript.getRollbackScript().substring(0, (dbScriptLen > 100) ? 100 : dbScriptLen), script.substring(0, (proScriptLen > 100) ? 100 : proScriptLen));
			dbScript.setRollbackScript(script);
			flag = true;
		}
		// 更新数据库脚本
		if(flag) {
			try {
				dbScript.update(getConn());
			} catch (Exception e) {
				LOG.error("数据库脚本DbScript更新失败！", e);
			} 
		}
		LOG.debug("本地脚本和数据库脚本比对一致，检查通过！");
	}

	/**
	 * Compares length and then each character; a null argument throws.
	 */
	private static boolean equals(String script, String updateScript) {
		int size = script.length(), size2 = updateScript.length();
		if(size != size2) {
			return false;
		}
		for(int i = 0; i < size; i++) {
			if(script.charAt(i) != updateScript.charAt(i)) {
				return false;
			}
		}
		return true;
	}


	private static Logger LOG = null;
	private static Connection conn = null;
	public static final String SQL_CREATE_FILE = "/com/solretec/pub/connector/version/create_ScriptUpdate.sql";
	public static final String SQL_ROLLBACK_FILE = "/com/solretec/pub/connector/version/rollback_ScriptUpdate.sql";

	public static ScriptHis queryScriptHis(String name, double ver) {
		// 转义单引号，避免拼接的条件被篡改
		String whereClause = "S_SCRIPT_NAME = '" + String.valueOf(name).replace("'", "''") + "' AND I_SCRIPT_VERSION = " + ver;
		List<ScriptHis> list = new ArrayList<ScriptHis>();
		try {
			list = ScriptHis.find(getConn(), whereClause, 1);
		} catch (Exception e) {
			LOG.error("查询脚本版本历史ScriptHis失败！", e);
			// 查询失败不能当作无记录，否则会重复插入
			throw new IllegalStateException("查询脚本版本历史ScriptHis失败！", e);
		} finally {
			DB.close(conn);
		}
		// Returns the first match, or null when the history has no row for this name and version.
		return (list.size() > 0)? list.get(0) : null;
	}

	/**
	 * Returns null when the query fails, which the loop in haveScriptHis does not check for.
	 */
	public static List<DbScript> queryDbScript(int id){
		List<DbScript> scripts = null;
		String whereClause = "I_SCRIPT_HIS_ID = " + id;
		try {
			scripts = DbScript.find(getConn(), whereClause, 0);
		} catch (Exception e) {
			LOG.error("查询数据库脚本DbScript失败！", e);
		} finally {
			DB.close(conn);
		}
		return scripts;
	}
	
	/**
	 * Returns null when there are no updates, when the two maps differ in size, when a file is
	 * empty or unreadable, or when a file name is not accepted, so one bad script rejects the
	 * whole version.
	 */
	private static List<DbScript> createDbScript(Map<String, List<String>> updates, Map<String, List<String>> rollbacks){
		if(updates.size() == 0){
			return null;
		}
		if(!(updates.size() == rollbacks.size()) ) {
			LOG.error("缺少回退脚本！版本非法！");
			return null;
		}
		Iterator<String> it = updates.keySet().iterator();
		List<DbScript> list = new ArrayList<DbScript>();
		while(it.hasNext()) {
			String key = it.next();
			List<String> us = updates.get(key);
			// Update and rollback paths are paired by data source key and by list index, so each
			// rollback list must be at least as long as its update list.
			List<String> rs = rollbacks.get(key);
			int size = us.size();
			for(int i = 0; i < size; i++){
				DbScript dsc = new DbScript();
				String updatePath = us.get(i), rollbackPath = rs.get(i);
				String updateScript = readFile(combPath(proPath, updatePath)),
					   rollbackScript = readFile(combPath(proPath,rollbackPath));
				if(StringUtils.isEmpty(updateScript) || StringUtils.isEmpty(rollbackScript)) {
					LOG.error("配置的脚本路径错误或内容为空！");
					return null;
				}
				String fileName = FileUtils.getFileName(combPath(proPath,updatePath));
				int type = 0;
				// The type comes from the update file name: "v2_update_user.sql" gives 1,
				// "create_tables.sql" gives 2, and "alter.sql" is rejected.
				if(fileName.contains("update")) {
					type = 1;
				} else if(fileName.contains("create")) {
					type = 2;
				}
				if(type == 0) {
					LOG.error("非法脚本命名！");
					return null;
				}
				dsc.setDatasourceId(key);
				dsc.setUpdateFile(updatePath);
				dsc.setRollbackFile(rollbackPath);
				dsc.setUpdateScript(updateScript);
				dsc.setRollbackScript(rollbackScript);
				dsc.setScriptType(type);
				list.add(dsc);
			}
		}
		return list;
	}

	/**
	 * Returns "" when the file cannot be read.
	 */
	private static String readFile(String path) {
		String str = "";
		try {
			str = FileUtils.readFileToString(new File(path), scriptCharset);
		} catch (IOException e) {
			LOG.error("文件读取异常！", e);
		}
		return str;
	}
	
	protected void dealSpecialCase() {

	}

	public static void rollbackScriptVersionTable() {
		rollbackScriptVersionTable(getConn());
	}

	/**
	 * Reads a classpath resource as UTF-8 text.
	 */
	private static String getFileString(String path) throws Exception{
		InputStream in = Version.class.getResourceAsStream(path);
		
		return InputStreamUtils.InputStreamTOString(in, "utf-8");
	}

	public static void rollbackScriptVersionTable(Connection conn) {
		LOG.debug("回退自动脚本环境。");
		try {
			// 回滚两张表
			String script =  getFileString(Version.SQL_ROLLBACK_FILE);
			DBTools.execSQLString(conn, script);
		} catch (Exception e) {
			LOG.error("执行回退脚本异常！", e);
		} finally {
			DB.close(conn);
		}
		LOG.debug("回退自动脚本环境完成。");
	}

	/**
	 * Examples: ("/opt/app", "script/a.sql") gives "/opt/app/script/a.sql"; ("C:\\app", "./b.sql")
	 * gives "C:/app/b.sql"; an absolute path such as "D:/x.sql" is returned as is; two empty
	 * inputs give ".".
	 */
	private static String combPath(String prePath, String orgPath) {
		boolean isPrePathNull = (prePath == null || "".equals(prePath)),
				isOrgPathNull = (orgPath == null || "".equals(orgPath));
		if(isPrePathNull && isOrgPathNull) {
			return ".";
		}
		if(isPrePathNull && !isOrgPathNull) {
			return orgPath;
		}
		if(!isPrePathNull && isOrgPathNull) {
			return prePath;
		}
		String path = ".";
		prePath = prePath.replace("\\", "/");
		orgPath = orgPath.replace("\\", "/");
		if(orgPath.startsWith("/") || orgPath.matches("^[A-Za-z]:.*")) {
			path = orgPath;
		} else {
			if(!prePath.endsWith("/")) {
				prePath += "/";
			}
			if(orgPath.startsWith("./")) {
				orgPath = orgPath.substring(2);
			}
			path = prePath + orgPath;
		}
		
		return path;
	}
	
}
