/*
 * Subclass of AbstractNetAdapter tagged Developing; it declares no members and only inherits the
 * base behaviour.
 */
package com.solretec.util.convert.netAdapter.impl;

import com.solretec.util.convert.netAdapter.AbstractNetAdapter;
import com.solretec.util.convert.netAdapter.annotate.Developing;

@Developing(description="开发中，暂时不要使用")
public class JmsHandlerAdapter extends AbstractNetAdapter{

}
