/*
 * Carries the criteria for selecting transactions: id, account, period, type, parent and status,
 * on top of the base criteria in XDataFilter. It converts to and from XML through the JiBX
 * runtime. The base filter's content is handled as one block through XDataFilter's own binding
 * methods and is written first. The filter's own elements follow in a fixed order and are skipped
 * when null; parentId has an accessor pair but no element in this binding.
 */
package com.beltelix.xacct;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class XTransactionFilter extends XDataFilter implements IUnmarshallable, IMarshallable {

    /**
     * A null criterion is not marshalled, and it stays unchanged when its element is missing on
     * input.
     */
    String id;
    String accountId;
    String periodId;
    String type;
    String parentId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Uses the transaction's Status enum, so only its constant names are valid as element text.
     */
    XTransaction.Status status;
    
	public XTransaction.Status getStatus() {
		return status;
	}

	public void setStatus(XTransaction.Status status) {
		this.status = status;
	}

    /**
     * Names the binding factory that the JiBX runtime uses to find this class's marshaller and
     * unmarshaller.
     */
    public static final String JiBX_bindingList = "|com.beltelix.xacct.JiBX_bindingFactory|";

    /**
     * Fills this existing filter through the unmarshaller registered under the class name.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getUnmarshaller("com.beltelix.xacct.XTransactionFilter").unmarshal(this, ctx);
    }

    @Override
    public java.lang.String JiBX_getName() {
        return "com.beltelix.xacct.XTransactionFilter";
    }

    public java.lang.String JiBX_className() {
        return "com.beltelix.xacct.XTransactionFilter";
    }

    /**
     * Writes this filter through the marshaller registered under the class name.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.beltelix.xacct.XTransactionFilter").marshal(this, ctx);
    }

    /**
     * The base filter's test comes first, so a filter whose content begins with base elements is
     * still recognized. The parentId element is not among the names tested.
     */
    public static boolean JiBX_binding_test_2_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return com.beltelix.xacct.XDataFilter.JiBX_binding_test_1_0(ctx)
            || ctx.isAt(null, "id")
            || ctx.isAt(null, "periodId")
            || ctx.isAt(null, "type")
            || ctx.isAt(null, "accountId")
            || ctx.isAt(null, "status");
    }

    /**
     * Reuses a supplied filter, or creates one when given null.
     */
    public static com.beltelix.xacct.XTransactionFilter JiBX_binding_newinstance_2_0(com.beltelix.xacct.XTransactionFilter instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (instance == null) {
            instance = new com.beltelix.xacct.XTransactionFilter();
        }
        return instance;
    }

    /**
     * Treats the base filter's content as a single unit (seen[0]) that can appear once anywhere
     * among the filter's own elements, which can come in any order. A repeated element throws, and
     * the first unmatched event ends the loop.
     */
    public static com.beltelix.xacct.XTransactionFilter JiBX_binding_unmarshal_2_0(com.beltelix.xacct.XTransactionFilter instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(instance);
        // one flag per binding component, set once the component has been read
        boolean[] seen = new boolean[6];
        boolean done = false;
        while (!done) {
            if (com.beltelix.xacct.XDataFilter.JiBX_binding_test_1_0(ctx)) {
                if (seen[0]) {
                    ctx.throwNameException("Duplicate element ", null, "(unknown name, position 0 in binding structure)");
                }
                seen[0] = true;
                // Lets the base binding read all of its elements into the same instance before the
                // loop looks for the filter's own names.
                com.beltelix.xacct.XDataFilter.JiBX_binding_unmarshal_1_0(instance, ctx);
                continue;
            }
            if (ctx.isAt(null, "id")) {
                if (seen[1]) {
                    ctx.throwNameException("Duplicate element ", null, "id");
                }
                seen[1] = true;
                instance.setId(ctx.parseElementText(null, "id"));
                continue;
            }
            if (ctx.isAt(null, "periodId")) {
                if (seen[2]) {
                    ctx.throwNameException("Duplicate element ", null, "periodId");
                }
                seen[2] = true;
                instance.setPeriodId(ctx.parseElementText(null, "periodId"));
                continue;
            }
            if (ctx.isAt(null, "type")) {
                if (seen[3]) {
                    ctx.throwNameException("Duplicate element ", null, "type");
                }
                seen[3] = true;
                instance.setType(ctx.parseElementText(null, "type"));
                continue;
            }
            if (ctx.isAt(null, "accountId")) {
                if (seen[4]) {
                    ctx.throwNameException("Duplicate element ", null, "accountId");
                }
                seen[4] = true;
                instance.setAccountId(ctx.parseElementText(null, "accountId"));
                continue;
            }
            if (ctx.isAt(null, "status")) {
                if (seen[5]) {
                    ctx.throwNameException("Duplicate element ", null, "status");
                }
                seen[5] = true;
                String statusText = ctx.parseElementText(null, "status");
                // A null text is kept as null instead of reaching valueOf; a name that is not an
                // exact constant, e.g. "Pending", throws IllegalArgumentException.
                instance.setStatus(statusText == null ? null : XTransaction.Status.valueOf(statusText));
                continue;
            }
            // no match for this event - done unmarshalling
            done = true;
        }
        ctx.popObject();
        return instance;
    }

    /**
     * Mirrors the read side: base content first, then id, periodId, type, accountId and status,
     * each only when non-null.
     */
    public static void JiBX_binding_marshal_2_0(com.beltelix.xacct.XTransactionFilter instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(instance);
        
        // Writes the inherited criteria before the filter's own elements, which is the order
        // JiBX_binding_test_2_0 checks first.
        com.beltelix.xacct.XDataFilter.JiBX_binding_marshal_1_0(instance, ctx);
        
        // begin start element marshal for property "id"
        if (instance.getId() != null) {
            ctx.element(0, "id", instance.getId());
        }
        // end start element marshal for property "id"
        
        // begin start element marshal for property "periodId"
        if (instance.getPeriodId() != null) {
            ctx.element(0, "periodId", instance.getPeriodId());
        }
        // end start element marshal for property "periodId"
        
        // begin start element marshal for property "type"
        if (instance.getType() != null) {
            ctx.element(0, "type", instance.getType());
        }
        // end start element marshal for property "type"
        
        // begin start element marshal for property "accountId"
        if (instance.getAccountId() != null) {
            ctx.element(0, "accountId", instance.getAccountId());
        }
        // end start element marshal for property "accountId"
        
        // begin start element marshal for property "status"
        if (instance.getStatus() != null) {
            // Status does not override toString, so this writes the constant's name, the same text
            // that valueOf accepts when the filter is read back.
            ctx.element(0, "status", instance.getStatus().toString());
        }
        // end start element marshal for property "status"
        
        ctx.popObject();
    }

}
