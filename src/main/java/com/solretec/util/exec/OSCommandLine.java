package com.solretec.util.exec;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class OSCommandLine {
	/** 字符集 */
	public static String encoding = System.getProperty("sun.jnu.encoding");// 不同系统下java获的字符集不一样
																			// dos:
																			// GBK
																			// linux:
																			// UTF-8
	/** 操作系统名 */
	public static String osName = System.getProperty("os.name");

	/**
	 * 打开文件 文件类型转换为系统默认的格式。 如: txt文件转换为notepad打开
	 * 
	 * @param filePath
	 *            文件名称
	 * @throws Exception
	 */
	public static void openFile(String filePath) throws Exception {
		// Any OS name not starting with "Win" always throws.
		if (!osName.startsWith("Win")) {
			throw new Exception("不支持linux系统！");
		}

		File file = new File(filePath);

		Runtime runtime = Runtime.getRuntime();
		// exec(String) splits this line on whitespace; no shell is involved.
		runtime.exec("rundll32 url.dll FileProtocolHandler "
				+ file.getAbsolutePath());
	}

	/**
	 * 
	 * @param cmd
	 *            命令
	 * @return 命令执行结果
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static String execute(String cmd) throws IOException,
			InterruptedException {
		String reStr = null;
		Process process = null; // Java进程
		String[] processCmd = null; // 命令执行数组
		// 计算命令执行数组
		processCmd = getProcessCmd(cmd);
		// 执行命令
		process = Runtime.getRuntime().exec(processCmd);
		// 返回命令执行的控制台信息
		try {
			reStr = getExecteReturn(process);
		} catch (UnsupportedEncodingException e) {
			// Rethrown with a message pointing at the encoding field.
			throw new UnsupportedEncodingException("字符集编码设置错误！");
		}

		return reStr;
	}

	/**
	 * 
	 * @param cmd
	 *            命令
	 * @return 命令执行结果
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static String executeLinux(String cmd) throws IOException,
			InterruptedException {
		String reStr = null;
		Process process = null; // Java进程

		// 执行命令
		process = Runtime.getRuntime().exec(cmd);
		// 返回命令执行的控制台信息
		try {
			reStr = getExecteReturn(process);
		} catch (UnsupportedEncodingException e) {
			throw new UnsupportedEncodingException("字符集编码设置错误！");
		}

		return reStr;
	}

	/**
	 * @return 命令执行环境 (数组形式)
	 */
	private static String[] getProcessCmd(String cmd) {

		String[] processCmd = new String[3];
		// Exact match first, since "Windows 95" also starts with "Win" and needs command.com
		// rather than cmd.exe.
		if (osName.equals("Windows 95")) {
			processCmd[0] = "command.com";
			processCmd[1] = "/C";
		} else if (osName.startsWith("Win")) {
			processCmd[0] = "cmd.exe";
			processCmd[1] = "/C";
		} else {
			// Any non-Windows OS name falls through to /bin/sh.
			processCmd[0] = "/bin/sh";
			processCmd[1] = "-c";
		}
		processCmd[2] = cmd;
		return processCmd;
	}

	/**
	 * 返回命令执行的控制台信息
	 * 
	 * @param process
	 * @return
	 * @throws IOException
	 * @throws InterruptedException
	 */
	private static String getExecteReturn(Process process) throws IOException,
			InterruptedException {
		InputStream ins = process.getInputStream();
		InputStream errins = process.getErrorStream();

		// Stderr is read in its own thread while stdout is read, so neither pipe fills up and
		// blocks the command; stdout still comes first in the result.
		FutureTask<StringBuffer> errTask = new FutureTask<StringBuffer>(() -> readLine(errins));
		new Thread(errTask).start();
		StringBuffer buf = readLine(ins);
		try {
			buf.append(errTask.get());
		} catch (ExecutionException e) {
			throw new IOException(e.getCause());
		}

		int exitValue = process.waitFor();
		// The result is stdout, then stderr, then a newline and the exit code; output "a" with
		// exit 0 gives "a\n\n0".
		buf.append("\n").append(exitValue);

		ins.close();
		process.destroy();

		return buf.toString();
	}

	/**
	 * 读取管道内的数据
	 * 
	 * @param ins
	 *            管道流
	 * @return 管道流数据
	 * @throws IOException
	 */
	private static StringBuffer readLine(InputStream ins) throws IOException {
		StringBuffer buf = new StringBuffer();
		BufferedReader reader = new BufferedReader(new InputStreamReader(ins,
				encoding));
		String line = null;
		// 按行读取
		while ((line = reader.readLine()) != null) {
			// Every line, the last included, ends in "\n" whatever the source line ending was.
			buf.append(line).append("\n");
		}

		return buf;
	}

	/**
	 * 拷贝文件;统一了windows和UX的拷贝
	 * 
	 * @param sourcePath
	 *            源
	 * @param targetPath
	 *            目标
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static void copy(String sourcePath, String targetPath)
			throws IOException, InterruptedException {
		String cmd = "";// 命令
		String result = null;// 命令执行结果, 以退出码结尾

		File file = new File(sourcePath);
		if (osName.startsWith("Win")) {
			if (file.isFile()) {
				cmd = "copy " + quoteWindowsPath(sourcePath) + " "
						+ quoteWindowsPath(targetPath) + " /Y";// windows文件拷贝命令
			} else {
				// A trailing backslash would sit directly before the closing quote added by
				// quoteWindowsPath.
				if (sourcePath.endsWith("\\")) {
					throw new IOException("源目录不能以 '\\' 结尾，否则命令无效!");
				}
				// /i: a target that does not exist yet is taken as a folder, without asking.
				cmd = "xcopy " + quoteWindowsPath(sourcePath) + " "
						+ quoteWindowsPath(targetPath) + " /e /y /i";// windows文件夹拷贝命令
			}
			System.out.println(cmd);
			result = execute(cmd);
		} else {
			// Built only for the printout; the command actually run is the array below.
			cmd = "cp -r " + sourcePath + " " + targetPath;// unix拷贝命令
			System.out.println(cmd);
			Process process = Runtime.getRuntime().exec(
					new String[] { "cp", "-r", "--", sourcePath, targetPath });
			try {
				result = getExecteReturn(process);
			} catch (UnsupportedEncodingException e) {
				throw new UnsupportedEncodingException("字符集编码设置错误！");
			}
		}
		// 退出码不为 0 即拷贝失败, 输出随异常返回
		if (!result.endsWith("\n0")) {
			throw new IOException("拷贝失败！" + result);
		}
	}

	/**
	 * 将windows路径用双引号括起，作为命令行中的单个参数
	 * 
	 * @param path
	 *            路径
	 * @return 加引号后的路径
	 * @throws IOException
	 */
	private static String quoteWindowsPath(String path) throws IOException {
		// A quote inside the path would end the quoted argument early.
		if (path.indexOf('"') >= 0) {
			throw new IOException("路径不能包含 '\"' 字符!");
		}
		return "\"" + path + "\"";
	}

	/**
	 * 测试运行
	 * 
	 * @param args
	 *            参数
	 * @throws InterruptedException
	 * @throws IOException
	 */
	public static void main(String[] args) throws IOException,
			InterruptedException {
		System.out.println(System.getProperties());
		System.getProperty("file.encoding");
		System.out.println(encoding);
		// This changes decoding for every later call in this JVM, not only this test.
		encoding = "gbk";
		String result = OSCommandLine.execute("dir c:");
		System.out.println(result);
	}
}
