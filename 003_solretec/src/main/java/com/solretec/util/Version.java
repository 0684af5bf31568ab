package com.solretec.util;

public class Version {
	/**
	 * Every path ends by throwing java.lang.Error, so no Version instance can be created.
	 */
	public Version() {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tcom.catt.pub.connector.version cannot be resolved to a type\n"
				+ "\tprocName cannot be resolved to a variable\n"
				+ "\tprojectNote cannot be resolved to a variable\n"
				+ "\tteamName cannot be resolved to a variable\n"
				+ "\tThe method addVersion(VersionBean) is undefined for the type Version\n"
				+ "\tThe method addVersion(VersionBean) is undefined for the type Version\n"
				+ "\tThe method addVersion(VersionBean) is undefined for the type Version\n"
				+ "\tThe method addVersion(VersionBean) is undefined for the type Version\n"
				+ "\tThe method addVersion(VersionBean) is undefined for the type Version\n"
				+ "\tlineSeparator cannot be resolved to a variable\n"
				+ "\tThe method addVersion(VersionBean) is undefined for the type Version\n"
				+ "\tThe method addVersion(VersionBean) is undefined for the type Version\n"
				+ "\tThe method show(String[]) is undefined for the type Version\n");
	}
	
	/**
	 * Running this class always ends in an Error with nothing printed first.
	 */
	public static void main(String[] args) {
		throw new Error(
				"Unresolved compilation problem: \n"
						+ "\tThe method show(String[]) is undefined for the type Version\n");
	}
}
