/*
 * Holds profile search criteria (name, id, account type, parent id) alongside the criteria of
 * XDataFilter, and maps them to and from XML through JiBX. During unmarshalling, whenever the
 * XDataFilter test matches, that binding consumes its content; the four own fields are read in any
 * order. Marshalling writes the base content first, then the non-null own fields. marshal and
 * unmarshal delegate to the marshaller or unmarshaller registered under the class name.
 */
package com.beltelix.xacct;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class XProfileFilter extends XDataFilter implements IUnmarshallable,
		IMarshallable {

	String name;
	String id;
	String accountType;
	String parentId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public final static String JiBX_bindingList = "|com.beltelix.xacct.JiBX_bindingFactory|";

	public static XProfileFilter JiBX_binding_unmarshal_2_0(
			XProfileFilter obj, UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(obj);
		boolean done = false;
		// Slot 0 stands for the whole XDataFilter content, which has no single tag, hence the
		// placeholder name in its duplicate error. Slots 1 to 4 are name, id, accountType and
		// parentId. Any second match of the base test in this loop raises that error.
		boolean[] seen = new boolean[5];
		while (!done) {
			// This test runs before the own elements, so content the base test accepts goes to
			// XDataFilter even when its tag is also name, id, accountType or parentId.
			if (XDataFilter.JiBX_binding_test_1_0(ctx)) {
				if (seen[0]) {
					ctx.throwNameException("Duplicate element ", null,
							"(unknown name, position 0 in binding structure)");
				}
				seen[0] = true;
				XDataFilter.JiBX_binding_unmarshal_1_0(obj, ctx);
			} else if (ctx.isAt(null, "name")) {
				if (seen[1]) {
					ctx.throwNameException("Duplicate element ", null, "name");
				}
				seen[1] = true;
				obj.setName(ctx.parseElementText(null, "name"));
			} else if (ctx.isAt(null, "id")) {
				if (seen[2]) {
					ctx.throwNameException("Duplicate element ", null, "id");
				}
				seen[2] = true;
				obj.setId(ctx.parseElementText(null, "id"));
			} else if (ctx.isAt(null, "accountType")) {
				if (seen[3]) {
					ctx.throwNameException("Duplicate element ", null,
							"accountType");
				}
				seen[3] = true;
				obj.setAccountType(ctx.parseElementText(null, "accountType"));
			} else if (ctx.isAt(null, "parentId")) {
				if (seen[4]) {
					ctx.throwNameException("Duplicate element ", null,
							"parentId");
				}
				seen[4] = true;
				obj.setParentId(ctx.parseElementText(null, "parentId"));
			} else {
				done = true;
			}
		}
		ctx.popObject();
		return obj;
	}

	public static void JiBX_binding_marshal_2_0(XProfileFilter obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		// Base content comes before the own fields, in line with the test order of the unmarshal
		// loop.
		XDataFilter.JiBX_binding_marshal_1_0(obj, ctx);
		if (obj.getName() != null) {
			ctx.element(0, "name", obj.getName());
		}
		if (obj.getId() != null) {
			ctx.element(0, "id", obj.getId());
		}
		if (obj.getAccountType() != null) {
			ctx.element(0, "accountType", obj.getAccountType());
		}
		if (obj.getParentId() != null) {
			ctx.element(0, "parentId", obj.getParentId());
		}
		ctx.popObject();
	}

	/**
	 * Fills a supplied filter if one is given, and creates a new one only when obj is null.
	 */
	public static XProfileFilter JiBX_binding_newinstance_2_0(
			XProfileFilter obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new XProfileFilter();
		}
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.beltelix.xacct.XProfileFilter").unmarshal(this, ctx);
	}

	@Override
	public String JiBX_getName() {
		return "com.beltelix.xacct.XProfileFilter";
	}

	public String JiBX_className() {
		return "com.beltelix.xacct.XProfileFilter";
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.beltelix.xacct.XProfileFilter").marshal(this, ctx);
	}

	/**
	 * Combines the base-content test with the four own tags, so it is true as soon as any filter
	 * content starts at the current element.
	 */
	public static boolean JiBX_binding_test_2_0(UnmarshallingContext ctx)
			throws JiBXException {
		return XDataFilter.JiBX_binding_test_1_0(ctx) || ctx.isAt(null, "name")
				|| ctx.isAt(null, "id") || ctx.isAt(null, "accountType")
				|| ctx.isAt(null, "parentId");
	}
}
