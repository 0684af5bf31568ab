/*
 * Base for adapters that can round-trip an incoming message through a file before passing it on;
 * subclasses call convertMsgToFile and hand its result downstream.
 */
package com.solretec.util.convert.netAdapter;

import com.solretec.util.convert.Config;
import com.solretec.util.convert.ConvertUtils;

/**
 * 适配器，提供部分方法抽象出来，使子类只需要实现特定的方法
 * 
 */
public abstract class AbstractNetAdapter {
	private String msgFileName;
	private String msgBeanName;
	private boolean isWriteToFile;
	private boolean isReadFromFile;
	
	public AbstractNetAdapter(){
		msgFileName="VmMsgFile";
		msgBeanName="VmMsgBean";
		// Both switches are copied from Config once per instance, so later Config changes do not
		// affect an existing adapter.
		isWriteToFile=Config.getInstn().isWriteToFile();
		isReadFromFile=Config.getInstn().isReadFromFile();
	}
	
	public AbstractNetAdapter(String msgFileName,String msgBeanName){
		this.msgFileName=msgFileName;
		this.msgBeanName=msgBeanName;
		isWriteToFile=Config.getInstn().isWriteToFile();
		isReadFromFile=Config.getInstn().isReadFromFile();
	}
	
	/**
	 * 将对象写入文件，并从文件读取出来，解决适配型问题，之后的操作所使用的对象就是从文件反序列化的对象(模拟要求)
	 * @param orgMsg 原始消息
	 * @return 按配置写入/读取后的消息
	 */
	protected final Object convertMsgToFile(Object orgMsg){
		Object msg=orgMsg;
		if(isWriteToFile)
			ConvertUtils.write(this.getClass(),msgFileName,msgBeanName,msg,"out");
		// With reading on, the object read back replaces orgMsg; with both switches off, orgMsg
		// itself is returned.
		if(isReadFromFile)
			msg=ConvertUtils.read(this.getClass(),msgFileName,msgBeanName);
		return msg;
	}
	
	
}
