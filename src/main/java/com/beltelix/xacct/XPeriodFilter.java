/*
 * Carries an optional period id and account id on top of the inherited XDataFilter criteria, with
 * JiBX methods to read and write it as XML. Unmarshalling hands the inherited content, as one
 * group, to XDataFilter's own binding methods. It then reads id and accountId in any order, with
 * none of them required. Marshalling writes the inherited content first and then each non-null
 * field, mirroring that order.
 */
package com.beltelix.xacct;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class XPeriodFilter extends XDataFilter implements IUnmarshallable, IMarshallable {

	// filter attributes
	String id;
	String accountId;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

			public static XPeriodFilter JiBX_binding_unmarshal_2_0(XPeriodFilter obj, UnmarshallingContext ctx) throws JiBXException
			{
				 		ctx.pushTrackedObject(obj);
						// Slot 0 stands for the whole inherited XDataFilter group as one unit,
						// which is why its duplicate message carries no element name.
						boolean[] seen = new boolean[3];
						while (true) {
							// When XDataFilter's test sees its content starting here,
							// XDataFilter's unmarshaller reads that entire group into obj. A
							// second occurrence later in the loop throws.
							if ((XDataFilter.JiBX_binding_test_1_0(ctx))) {
								if (seen[0]) {
									ctx.throwNameException("Duplicate element ", null, "(unknown name, position 0 in binding structure)");
								}
								seen[0] = true;
								XDataFilter.JiBX_binding_unmarshal_1_0(obj, ctx);
								continue;
							}
							if (ctx.isAt(null, "id")) {
								if (seen[1]) {
									ctx.throwNameException("Duplicate element ", null, "id");
								}
								seen[1] = true;
								obj.setId(ctx.parseElementText(null, "id"));
								continue;
							}
							if (ctx.isAt(null, "accountId")) {
								if (seen[2]) {
									ctx.throwNameException("Duplicate element ", null, "accountId");
								}
								seen[2] = true;
								obj.setAccountId(ctx.parseElementText(null, "accountId"));
								continue;
							}
							break;
						}
						// No required-element checks follow, so an empty element yields a filter
						// whose id and accountId stay null.
						ctx.popObject();
						return obj;
					}
				
				public static void JiBX_binding_marshal_2_0(XPeriodFilter obj,
						MarshallingContext ctx) throws JiBXException {
				 		ctx.pushObject(obj);
						// Parent content goes out before the two filter fields, the same order the
						// unmarshal loop tries them.
						XDataFilter.JiBX_binding_marshal_1_0(obj, ctx);
						if (obj.getId() != null) {
							ctx.element(0, "id", obj.getId());
						}
						if (obj.getAccountId() != null) {
							ctx.element(0, "accountId", obj.getAccountId());
						}
						ctx.popObject();
					}
				
				/**
				 * Returns the supplied instance, or a fresh XPeriodFilter when given null.
				 */
				public static XPeriodFilter JiBX_binding_newinstance_2_0(XPeriodFilter obj, UnmarshallingContext ctx) throws JiBXException
					{
						if (obj==null) obj = new XPeriodFilter();
						return obj;
					}
				
				public java.lang.String JiBX_getName() {
						return "com.beltelix.xacct.XPeriodFilter";
					}

				public java.lang.String JiBX_className() {
						return "com.beltelix.xacct.XPeriodFilter";
					}

				@Override
				public void marshal(IMarshallingContext ctx) throws JiBXException {
					ctx.getMarshaller("com.beltelix.xacct.XPeriodFilter").marshal(this, ctx);
					}
				
				@Override
				public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
					ctx.getUnmarshaller("com.beltelix.xacct.XPeriodFilter").unmarshal(this, ctx);
					}
				
				/**
				 * Also succeeds when only inherited XDataFilter content is present, matching the
				 * first branch of the unmarshal loop.
				 */
				public static boolean JiBX_binding_test_2_0(UnmarshallingContext ctx) throws JiBXException
				{
					if ((XDataFilter.JiBX_binding_test_1_0(ctx))) {
						return true;
					}
					if (ctx.isAt(null, "id")) {
						return true;
					}
					if (ctx.isAt(null, "accountId")) {
						return true;
					}
					return false;
				}
	
	public static final java.lang.String JiBX_bindingList = "|com.beltelix.xacct.JiBX_bindingFactory|";
	
}
