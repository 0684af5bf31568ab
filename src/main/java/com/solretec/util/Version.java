package com.solretec.util;

/**
 * The version tool under its older name: it runs com.solretec.pub.connector.Version, which holds
 * the version history and the switches.
 */
public class Version {
	/**
	 * Hands the arguments unchanged to com.solretec.pub.connector.Version.main.
	 */
	public static void main(String[] args) {
		com.solretec.pub.connector.Version.main(args);
	}
}
