/*
 * Holds transaction results, a list of XTransaction items plus a totalCount, and converts them to
 * and from XML through the JiBX runtime. The static marshal and unmarshal routines do the work and
 * hand the items content to JiBX_MungeAdapter. The instance marshal and unmarshal look up the
 * (un)marshaller registered under this class name and pass this object to it.
 */
package com.beltelix.xacct.ws;

import com.beltelix.xacct.JiBX_MungeAdapter;
import com.beltelix.xacct.XTransaction;

import java.io.Serializable;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("serial")
public class XTransactionList implements Serializable, IUnmarshallable, IMarshallable {
	List<XTransaction> items;
	int totalCount;

	public List<XTransaction> getItems() {
		return items;
	}

	public void setItems(List<XTransaction> items) {
		this.items = items;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Reads child elements in any order until the next one neither passes the adapter's items test
	 * nor is totalCount. Each of the two may appear at most once, and a second occurrence raises a
	 * name exception before anything more is read.
	 */
	public static XTransactionList JiBX_binding_unmarshal_1_0(XTransactionList list, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(list);
		// seen[0]: items element read, seen[1]: totalCount element read
		boolean[] seen = new boolean[2];

		while(true) {
			if(!JiBX_MungeAdapter.JiBX_binding_test_1_0(ctx)) {
				if(!ctx.isAt(null, "totalCount")) {
					ctx.popObject();
					return list;
				}

				if(seen[1]) {
					ctx.throwNameException("Duplicate element ", null, "totalCount");
				}

				seen[1] = true;
				list.setTotalCount(ctx.parseElementInt(null, "totalCount"));
				continue;
			}

			if(seen[0]) {
				ctx.throwNameException("Duplicate element ", null, "(unknown name, position 0 in binding structure)");
			}

			seen[0] = true;
			list.setItems(!JiBX_MungeAdapter.JiBX_binding_test_1_0(ctx)?null:JiBX_MungeAdapter.JiBX_binding_unmarshal_1_2(JiBX_MungeAdapter.JiBX_binding_newinstance_1_0(list.getItems(), ctx), ctx));
		}
	}

	public static void JiBX_binding_marshal_1_0(XTransactionList list, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		List<XTransaction> items = list.getItems();

		if(items != null) {
			JiBX_MungeAdapter.JiBX_binding_marshal_1_2(items, ctx);
		}

		int totalCount = list.getTotalCount();
		// Zero is not written, so an object with totalCount 0 and one with no totalCount element
		// both read back as 0, the int default.
		if(totalCount != 0) {
			ctx.element(0, "totalCount", Utility.serializeInt(totalCount));
		}

		ctx.popObject();
	}

	/**
	 * Reuses the instance the caller already holds and creates a new one only when given null.
	 */
	public static XTransactionList JiBX_binding_newinstance_1_0(XTransactionList list, UnmarshallingContext ctx) throws JiBXException {
		if(list == null) {
			list = new XTransactionList();
		}

		return list;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.beltelix.xacct.ws.XTransactionList");
		unmarshaller.unmarshal(this, ctx);
	}

	@Override
	public String JiBX_getName() {
		return "com.beltelix.xacct.ws.XTransactionList";
	}

	public String JiBX_className() {
		return "com.beltelix.xacct.ws.XTransactionList";
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		IMarshaller marshaller = ctx.getMarshaller("com.beltelix.xacct.ws.XTransactionList");
		marshaller.marshal(this, ctx);
	}

	/**
	 * True when the current element can begin this structure, either as items content or as
	 * totalCount.
	 */
	public static boolean JiBX_binding_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return JiBX_MungeAdapter.JiBX_binding_test_1_0(ctx) || ctx.isAt(null, "totalCount");
	}

    public static final String JiBX_bindingList = "|com.beltelix.xacct.JiBX_bindingFactory|";

}
