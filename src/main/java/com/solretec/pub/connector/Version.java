/*
 * Records this module's release history as static data: a static initializer sets the inherited
 * project fields, then appends one VersionBean per release through addVersion, oldest first.
 * Running main passes the history to the inherited show method.
 */
package com.solretec.pub.connector;

import com.solretec.pub.connector.bean.VersionBean;

public class Version extends com.solretec.pub.connector.version.Version {
	static {

		procName = "Catt-utils";
		projectNote = "KTJSDP公共模块";
		teamName = "研发部-技术支持团队";

		// Each release gets a fresh VersionBean before addVersion, so reusing the variable vb
		// never overwrites an entry that was already added.
		VersionBean vb = new VersionBean();
		vb.setAuthor("开发者甲");
		vb.setVer("V1.0.0.0");
		vb.setReleaseTime("2013-5-1 12:00:00");
		vb.setLastModifyContent("新建");

		vb.setUpdateStep("\t1、引入jar包。");
		vb.setVerifyStep(" ");
		addVersion(vb);

		vb = new VersionBean();
		vb.setAuthor("开发者甲");
		vb.setVer("V1.1.0.130801");
		vb.setReleaseTime("2013-08-01 12:00:00");
		vb.setLastModifyContent("1、修改ProjectBean、LoggerBean、socketbean的一些参数和逻辑");
		vb.setUpdateStep("\t1、引入jar包。");
		vb.setVerifyStep(" ");
		addVersion(vb);

		// From here on, entries leave the update and verify steps unset.
		vb = new VersionBean();
		vb.setAuthor("开发者乙");
		vb.setVer("V1.2.0.131012");
		vb.setReleaseTime("2013-10-12 12:00:00");
		vb.setLastModifyContent("1、更新socketbean");
		addVersion(vb);

		vb = new VersionBean();
		vb.setAuthor("开发者丙");
		vb.setVer("V1.2.9.131210");
		vb.setReleaseTime("2013-12-10 15:00:00");
		// lineSeparator comes from the base class and puts each numbered change note on its own
		// line.
		vb.setLastModifyContent("1、替换connector.log.Logger类，修改成slf4J接口；" + lineSeparator
				+ "2、合并到util包中。");
		addVersion(vb);
		
		vb = new VersionBean();
		vb.setAuthor("开发者丙，开发者丁，开发者乙");
		vb.setVer("V1.2.10.140107");
		vb.setReleaseTime("2014-01-07 17:00:00");
		vb.setLastModifyContent("1、在Version基类中嵌入自动化升级脚本的历史版本更新功能；" + lineSeparator
				+ "2、新增JmsBean；");
		addVersion(vb);
		
		vb = new VersionBean();
		vb.setAuthor("开发者乙");
		vb.setVer("V1.2.11.140402");
		vb.setReleaseTime("2014-04-02 18:00:00");
		vb.setLastModifyContent("1、修正autoDB在程序固定的SQL语句末尾有分号的异常。"+ lineSeparator);
		addVersion(vb);
		
		vb = new VersionBean();
		vb.setAuthor("开发者乙");
		vb.setVer("V1.2.12.140410");
		vb.setReleaseTime("2014-04-10 18:00:00");
		vb.setLastModifyContent("1、移除自动化脚本内容。"+ lineSeparator);
		addVersion(vb);
	}

	public static void main(String[] args) {
		// A null or empty argument list falls back to the single option "-c".
		if (args == null || args.length <= 0) {
			args = new String[] { "-c" };
		}
		new Version().show(args);
	}
}
