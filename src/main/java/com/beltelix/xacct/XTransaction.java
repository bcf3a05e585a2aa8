/*
 * Holds one transaction between a credit account and a debit account, and converts it to and from
 * XML through the JiBX runtime. The getters and setters expose plain fields, a status enum, and a
 * list of child ids that is kept in the inherited properties map rather than in a field of its
 * own. JiBX_binding_newinstance_2_0 supplies the instance, and JiBX_binding_unmarshal_2_0 then
 * fills it from child elements that may come in any order. JiBX_binding_marshal_2_0 writes those
 * elements in one fixed order and leaves out null values and a zero amount. JiBX_binding_test_2_0
 * tells a caller whether the current element belongs to a transaction.
 */
package com.beltelix.xacct;

import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

/**
 * Represents a single transaction between two accounts.
 * 
 * createdAt and updatedAt are inherited.
 */
public class XTransaction extends XDataObject implements IUnmarshallable, IMarshallable {

    /**
     * Pins the serialization identity of the class; changing it makes instances serialized under
     * the old value unreadable.
     */
    private static final long serialVersionUID = 4075007422722420892L;
    String xtransId;
    String type;
    String description;
    String crAcctId;
    String drAcctId;
    String crStmtId;
    String drStmtId;
    String parentId;
    /**
     * Marshalling omits this when it equals zero, so a zero amount is read back as the default
     * 0.0.
     */
    double amount;

    /**
     * Valid status values for an XTransaction.
     */ 
    public enum Status {pending, authorized, complete, cancelled, failed};
    
    /**
     * Null means no status; getStatusString then returns null, and marshalling leaves out the
     * status element.
     */
    Status status;
    
    public String getXtransId() {
		return xtransId;
	}

	public void setXtransId(String xtransId) {
		this.xtransId = xtransId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getCrAcctId() {
		return crAcctId;
	}

	public void setCrAcctId(String crAcctId) {
		this.crAcctId = crAcctId;
	}

	public String getDrAcctId() {
		return drAcctId;
	}

	public void setDrAcctId(String drAcctId) {
		this.drAcctId = drAcctId;
	}
	
	public String getCrStmtId() {
		return crStmtId;
	}

	public void setCrStmtId(String crStmtId) {
		this.crStmtId = crStmtId;
	}

	public String getDrStmtId() {
		return drStmtId;
	}

	public void setDrStmtId(String drStmtId) {
		this.drStmtId = drStmtId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	
	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}
	
	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * Returns the exact constant name, e.g. authorized gives "authorized", which is the form
	 * setStatusString and the status element expect.
	 */
	public String getStatusString() {
		return (status != null) ? status.name() : null;
	}

	/**
	 * Enum.valueOf is case sensitive and needs an exact constant name: "complete" works,
	 * "Complete" throws IllegalArgumentException, and a null argument throws NullPointerException.
	 */
	public void setStatusString(String status) {
		this.status = Status.valueOf(status);
	}

	/**
	 * Child ids have no field of their own; they live in the inherited properties map under
	 * "childrenIds", so they are marshalled along with that map. Returns null when the key is
	 * absent or was stored as null. The cast throws ClassCastException if the stored value is not
	 * a List, but its elements are not checked here.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getChildrenIds() {
		return (List<String>) (properties.containsKey("childrenIds")
				? properties.get("childrenIds") : null);
	}

	/**
	 * Overwrites any earlier list under the same key; the list reference is stored as given.
	 */
	public void setChildrenIds(List<String> ids) {
		properties.put("childrenIds", ids);
	}

	/**
	 * Names the binding factory that the JiBX runtime looks up to find the marshaller and
	 * unmarshaller for this class.
	 */
	public static final String JiBX_bindingList = "|com.beltelix.xacct.JiBX_bindingFactory|";

    /**
     * Delegates to the unmarshaller registered under this class name, which fills this existing
     * instance rather than creating a new one.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getUnmarshaller("com.beltelix.xacct.XTransaction").unmarshal(this, ctx);
    }

    /**
     * Returns the fully qualified class name, the same key that marshal and unmarshal use to look
     * up their handlers.
     */
    @Override
    public java.lang.String JiBX_getName() {
        return "com.beltelix.xacct.XTransaction";
    }

    public java.lang.String JiBX_className() {
        return "com.beltelix.xacct.XTransaction";
    }

    /**
     * Delegates to the marshaller registered under this class name, which writes this instance's
     * elements into the context.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.beltelix.xacct.XTransaction").marshal(this, ctx);
    }

    /**
     * Reuses a caller-supplied instance, so unmarshalling can fill an existing object; it creates
     * a fresh one only when given null.
     */
    public static com.beltelix.xacct.XTransaction JiBX_binding_newinstance_2_0(com.beltelix.xacct.XTransaction instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (instance == null) {
            instance = new com.beltelix.xacct.XTransaction();
        }
        return instance;
    }

    /**
     * Accepts the recognized child elements in any order, each at most once, and stops at the
     * first event that matches none of them. For example, <xtransId>a</xtransId><id>1</id> is
     * accepted, while a second <id> raises a duplicate-name exception. An element that never
     * appears leaves its field unchanged.
     */
    public static com.beltelix.xacct.XTransaction JiBX_binding_unmarshal_2_0(com.beltelix.xacct.XTransaction instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Marks this instance as the current object; the matching popObject at the end keeps the
        // context's object stack balanced.
        ctx.pushTrackedObject(instance);
        // one flag per element, set once the element has been read
        boolean[] seen = new boolean[14];
        // Becomes true only when the current event matches none of the branches below, so any
        // following content is left for the caller to handle.
        boolean done = false;
        while (!done) {
            if (ctx.isAt(null, "id")) {
                if (seen[0]) {
                    ctx.throwNameException("Duplicate element ", null, "id");
                }
                seen[0] = true;
                instance.id = ctx.parseElementText(null, "id");
                continue;
            }
            if (ctx.isAt(null, "createdAt")) {
                if (seen[1]) {
                    ctx.throwNameException("Duplicate element ", null, "createdAt");
                }
                seen[1] = true;
                String createdAtText = ctx.parseElementText(null, "createdAt");
                // An absent or empty text yields null instead of being passed to the date parser.
                instance.createdAt = (createdAtText == null ? null : org.jibx.runtime.Utility.deserializeDateTime(createdAtText));
                continue;
            }
            if (ctx.isAt(null, "updatedAt")) {
                if (seen[2]) {
                    ctx.throwNameException("Duplicate element ", null, "updatedAt");
                }
                seen[2] = true;
                String updatedAtText = ctx.parseElementText(null, "updatedAt");
                instance.updatedAt = (updatedAtText == null ? null : org.jibx.runtime.Utility.deserializeDateTime(updatedAtText));
                continue;
            }
            // The properties map is not matched by element name; the registered Map2 unmarshaller
            // decides whether its content starts here. A duplicate is reported under the name
            // "meta".
            if (ctx.getUnmarshaller("java.util.Map2").isPresent(ctx)) {
                if (seen[3]) {
                    ctx.throwNameException("Duplicate element ", null, "meta");
                }
                seen[3] = true;
                // The existing map is handed to the unmarshaller, so the result replaces
                // instance.properties, and that includes any childrenIds entry.
                instance.properties = ctx.getUnmarshaller("java.util.Map2").isPresent(ctx)
                        ? (java.util.Map)ctx.getUnmarshaller("java.util.Map2").unmarshal(instance.properties, ctx)
                        : null;
                continue;
            }
            if (ctx.isAt(null, "xtransId")) {
                if (seen[4]) {
                    ctx.throwNameException("Duplicate element ", null, "xtransId");
                }
                seen[4] = true;
                instance.xtransId = ctx.parseElementText(null, "xtransId");
                continue;
            }
            if (ctx.isAt(null, "type")) {
                if (seen[5]) {
                    ctx.throwNameException("Duplicate element ", null, "type");
                }
                seen[5] = true;
                instance.type = ctx.parseElementText(null, "type");
                continue;
            }
            if (ctx.isAt(null, "description")) {
                if (seen[6]) {
                    ctx.throwNameException("Duplicate element ", null, "description");
                }
                seen[6] = true;
                instance.description = ctx.parseElementText(null, "description");
                continue;
            }
            if (ctx.isAt(null, "crAcctId")) {
                if (seen[7]) {
                    ctx.throwNameException("Duplicate element ", null, "crAcctId");
                }
                seen[7] = true;
                instance.crAcctId = ctx.parseElementText(null, "crAcctId");
                continue;
            }
            if (ctx.isAt(null, "drAcctId")) {
                if (seen[8]) {
                    ctx.throwNameException("Duplicate element ", null, "drAcctId");
                }
                seen[8] = true;
                instance.drAcctId = ctx.parseElementText(null, "drAcctId");
                continue;
            }
            if (ctx.isAt(null, "crStmtId")) {
                if (seen[9]) {
                    ctx.throwNameException("Duplicate element ", null, "crStmtId");
                }
                seen[9] = true;
                instance.crStmtId = ctx.parseElementText(null, "crStmtId");
                continue;
            }
            if (ctx.isAt(null, "drStmtId")) {
                if (seen[10]) {
                    ctx.throwNameException("Duplicate element ", null, "drStmtId");
                }
                seen[10] = true;
                instance.drStmtId = ctx.parseElementText(null, "drStmtId");
                continue;
            }
            if (ctx.isAt(null, "parentId")) {
                if (seen[11]) {
                    ctx.throwNameException("Duplicate element ", null, "parentId");
                }
                seen[11] = true;
                instance.parentId = ctx.parseElementText(null, "parentId");
                continue;
            }
            if (ctx.isAt(null, "amount")) {
                if (seen[12]) {
                    ctx.throwNameException("Duplicate element ", null, "amount");
                }
                seen[12] = true;
                // Parses the element text as a double; text that is not a number makes the context
                // throw.
                instance.amount = ctx.parseElementDouble(null, "amount");
                continue;
            }
            if (ctx.isAt(null, "status")) {
                if (seen[13]) {
                    ctx.throwNameException("Duplicate element ", null, "status");
                }
                seen[13] = true;
                // Goes through setStatusString, so a status name that does not match a constant
                // exactly ends unmarshalling with an exception.
                instance.setStatusString(ctx.parseElementText(null, "status"));
                continue;
            }
            // no match for this event - done unmarshalling
            done = true;
        }
        // Pairs with pushTrackedObject at the start of the method.
        ctx.popObject();
        return instance;
    }

    /**
     * Writes the elements in the same order the unmarshaller checks them, and leaves out every
     * null reference. The output therefore reads back into an equal set of non-null fields.
     */
    public static void JiBX_binding_marshal_2_0(com.beltelix.xacct.XTransaction instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(instance);
        
        // begin start element marshal for property "id"
        if (instance.id != null) {
            ctx.element(0, "id", instance.id);
        }
        // end start element marshal for property "id"
        
        // begin start element marshal for property "createdAt"
        if (instance.createdAt != null) {
            ctx.element(0, "createdAt", org.jibx.runtime.Utility.serializeDateTime(instance.createdAt));
        }
        // end start element marshal for property "createdAt"
        
        // begin start element marshal for property "updatedAt"
        if (instance.updatedAt != null) {
            ctx.element(0, "updatedAt", org.jibx.runtime.Utility.serializeDateTime(instance.updatedAt));
        }
        // end start element marshal for property "updatedAt"
        
        // begin object marshal for property "properties"
        if (instance.properties != null) {
            // Delegates the whole properties map, including the child id list, to the Map2
            // marshaller.
            ctx.getMarshaller("java.util.Map2").marshal(instance.properties, ctx);
        }
        // end object marshal for property "properties"
        // begin start element marshal for property "xtransId"
        if (instance.xtransId != null) {
            ctx.element(0, "xtransId", instance.xtransId);
        }
        // end start element marshal for property "xtransId"
        
        // begin start element marshal for property "type"
        if (instance.type != null) {
            ctx.element(0, "type", instance.type);
        }
        // end start element marshal for property "type"
        
        // begin start element marshal for property "description"
        if (instance.description != null) {
            ctx.element(0, "description", instance.description);
        }
        // end start element marshal for property "description"
        
        // begin start element marshal for property "crAcctId"
        if (instance.crAcctId != null) {
            ctx.element(0, "crAcctId", instance.crAcctId);
        }
        // end start element marshal for property "crAcctId"
        
        // begin start element marshal for property "drAcctId"
        if (instance.drAcctId != null) {
            ctx.element(0, "drAcctId", instance.drAcctId);
        }
        // end start element marshal for property "drAcctId"
        
        // begin start element marshal for property "crStmtId"
        if (instance.crStmtId != null) {
            ctx.element(0, "crStmtId", instance.crStmtId);
        }
        // end start element marshal for property "crStmtId"
        
        // begin start element marshal for property "drStmtId"
        if (instance.drStmtId != null) {
            ctx.element(0, "drStmtId", instance.drStmtId);
        }
        // end start element marshal for property "drStmtId"
        
        // begin start element marshal for property "parentId"
        if (instance.parentId != null) {
            ctx.element(0, "parentId", instance.parentId);
        }
        // end start element marshal for property "parentId"
        
        // begin start element marshal for property "amount"
        if (instance.amount != 0) {
            // Reached only when amount != 0. Both 0.0 and -0.0 fail that test and are omitted, so
            // -0.0 reads back as 0.0. NaN passes the test and is written.
            ctx.element(0, "amount", org.jibx.runtime.Utility.serializeDouble(instance.amount));
        }
        // end start element marshal for property "amount"
        
        // begin start element marshal for property "status"
        if (instance.getStatusString() != null) {
            // Writes the constant's name(), which setStatusString accepts on the way back in.
            ctx.element(0, "status", instance.getStatusString());
        }
        // end start element marshal for property "status"
        
        ctx.popObject();
    }

    /**
     * Returns true when the current element is any of the fourteen that JiBX_binding_unmarshal_2_0
     * recognizes, i.e. when a transaction's content can start at this point.
     */
    public static boolean JiBX_binding_test_2_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "id")
            || ctx.isAt(null, "createdAt")
            || ctx.isAt(null, "updatedAt")
            || ctx.getUnmarshaller("java.util.Map2").isPresent(ctx)
            || ctx.isAt(null, "xtransId")
            || ctx.isAt(null, "type")
            || ctx.isAt(null, "description")
            || ctx.isAt(null, "crAcctId")
            || ctx.isAt(null, "drAcctId")
            || ctx.isAt(null, "crStmtId")
            || ctx.isAt(null, "drStmtId")
            || ctx.isAt(null, "parentId")
            || ctx.isAt(null, "amount")
            || ctx.isAt(null, "status");
    }

}
