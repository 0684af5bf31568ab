/*
 * Serialises a message object to a file named from its owner class and two labels, and
 * deserialises it back. Both directions build the path through getFile, so the names match
 * whenever the folder does.
 */
package com.solretec.util.convert;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 以 Java 序列化把消息对象写入文件或从文件读回。
 */
public class ConvertUtils {
	/** read 读取的目录 */
	public static final String READ_FOLDER = "out";

	/**
	 * 文件为 folder 下的 owner类名_msgFileName_msgBeanName.ser；失败时打印异常。
	 */
	public static void write(Class<?> owner, String msgFileName, String msgBeanName, Object msg, String folder) {
		File file = getFile(owner, msgFileName, msgBeanName, folder);
		// Creates the target folder and any missing parents first, because FileOutputStream fails
		// when the parent folder does not exist.
		file.getParentFile().mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读回 write(owner, msgFileName, msgBeanName, msg, "out") 写入的对象；失败时打印异常并返回 null。
	 */
	public static Object read(Class<?> owner, String msgFileName, String msgBeanName) {
		File file = getFile(owner, msgFileName, msgBeanName, READ_FOLDER);
		// Reading always uses READ_FOLDER, so only objects written with the folder "out" can come
		// back. A missing file prints its trace and returns null.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static File getFile(Class<?> owner, String msgFileName, String msgBeanName, String folder) {
		// For example, owner java.lang.String with labels "f" and "b" in folder out gives
		// out/java.lang.String_f_b.ser.
		return new File(folder, owner.getName() + "_" + msgFileName + "_" + msgBeanName + ".ser");
	}
}
