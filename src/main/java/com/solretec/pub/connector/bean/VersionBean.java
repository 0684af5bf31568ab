/*
 * Describes one release entry: the text shown in the version report, and the database script
 * version with its update and rollback script paths for each data source.
 */
package com.solretec.pub.connector.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 版本信息 bean，Version.addVersion 记录一个版本。
 * 文本属性默认为 ""，getVersionInfo 把它们交给 String.replace。
 */
public class VersionBean {
	protected String author = "";
	protected String ver = "";
	protected String releaseTime = "";
	protected String lastModifyContent = "";
	protected String updateStep = "";
	protected String verifyStep = "";
	// 数据库脚本版本
	protected double scriptVersion;
	// 数据源id -> 升级脚本路径（相对 Version.proPath）
	protected Map<String, List<String>> updates = new HashMap<String, List<String>>();
	// 数据源id -> 回退脚本路径，与 updates 按下标一一对应
	protected Map<String, List<String>> rollbacks = new HashMap<String, List<String>>();

	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getVer() {
		return ver;
	}
	public void setVer(String ver) {
		this.ver = ver;
	}
	public String getReleaseTime() {
		return releaseTime;
	}
	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}
	public String getLastModifyContent() {
		return lastModifyContent;
	}
	public void setLastModifyContent(String lastModifyContent) {
		this.lastModifyContent = lastModifyContent;
	}
	public String getUpdateStep() {
		return updateStep;
	}
	public void setUpdateStep(String updateStep) {
		this.updateStep = updateStep;
	}
	public String getVerifyStep() {
		return verifyStep;
	}
	public void setVerifyStep(String verifyStep) {
		this.verifyStep = verifyStep;
	}
	public double getScriptVersion() {
		return scriptVersion;
	}
	public void setScriptVersion(double scriptVersion) {
		this.scriptVersion = scriptVersion;
	}
	/**
	 * Returns the bean's own map, so changes made by callers stay in this bean.
	 */
	public Map<String, List<String>> getUpdates() {
		return updates;
	}
	public Map<String, List<String>> getRollbacks() {
		return rollbacks;
	}
}
