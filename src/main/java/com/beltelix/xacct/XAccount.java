/*
 * XAccount holds one account record (identifiers, type, status, profile and period references,
 * running and settled balances) and converts it to and from XML with the JiBX runtime. The static
 * marshal method writes the id, createdAt, updatedAt and properties fields that XAccount reaches
 * through its superclass, then the account fields, skipping nulls and zero balances. The static
 * unmarshal method reads the same elements back in any order. The instance marshal and unmarshal
 * methods look up the registered marshaller or unmarshaller by the class name. Child account ids
 * live in the shared properties map rather than in a field, so they travel with that map.
 */
package com.beltelix.xacct;

import java.util.List;
import java.util.Map;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class XAccount extends XDataObject implements IUnmarshallable,IMarshallable {
  private static final long serialVersionUID = -5549151013997938534L;

  /**
   * The constant names are also the XML text of the status element, because getStatusString uses
   * name() and setStatusString uses valueOf, so renaming a constant changes the format and makes
   * existing documents fail to parse.
   */
  public static enum Status {
    active, disabled, blocked, terminated
  }

  String accountId;
  String type;
  /**
   * Null means no status, and marshalling then writes no status element.
   */
  Status status = null;
  String profileId;
  String periodId;
  /**
   * An exact 0.0 balance counts as absent when marshalling, so a zero balance is not written and
   * reads back as the default 0.0.
   */
  double balRunning;
  double balSettled;
  String parentId;

  /**
   * The XML methods below neither write nor read this object; they handle only profileId.
   */
  XProfile profile;

  /**
   * The JiBX runtime's binding lookup reads this field to find the binding factory for the class.
   */
  public static final String JiBX_bindingList = "|com.beltelix.xacct.JiBX_bindingFactory|";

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

  public String getType() {
    return type;
  }
  public void setType(String type) {
    this.type = type;
  }

  public Status getStatus() {
    return status;
  }
  public void setStatus(Status status) {
    this.status = status;
  }

  public String getStatusString() {
    return status==null ? null : status.name();
  }
  /**
   * Status.valueOf is case sensitive and throws IllegalArgumentException for text that is not a
   * constant name: "active" yields Status.active, while "Active" fails.
   */
  public void setStatusString(String status) {
    this.status = Status.valueOf(status);
  }

  public String getProfileId() {
    return profileId;
  }
  public void setProfileId(String profileId) {
    this.profileId = profileId;
  }

  public String getPeriodId() {
    return periodId;
  }
  public void setPeriodId(String periodId) {
    this.periodId = periodId;
  }

  public double getBalRunning() {
    return balRunning;
  }
  public void setBalRunning(double balRunning) {
    this.balRunning = balRunning;
  }

  public double getBalSettled() {
    return balSettled;
  }
  public void setBalSettled(double balSettled) {
    this.balSettled = balSettled;
  }

  public XProfile getProfile() {
    return profile;
  }
  public void setProfile(XProfile profile) {
    this.profile = profile;
  }

  /**
   * The ids are kept in the properties map under "childrenIds", so they are marshalled with that
   * map. The method returns null when the key is absent, and the cast is unchecked, so a value of
   * another type fails only when its elements are used as strings.
   */
  public List<String> getChildrenIds() {
    return properties.containsKey("childrenIds") ? (List<String>)properties.get("childrenIds") : null;
  }
  /**
   * The list reference itself is stored and replaces any earlier one, so later changes to the list
   * show through getChildrenIds.
   */
  public void setChildrenIds(List<String> ids) {
    properties.put("childrenIds", ids);
  }

  @Override
  public String toString() {
    return "XAccount ("+type+") "+accountId;
  }

  /**
   * Writes the account's content elements in a fixed order, inherited fields first, with no
   * enclosing element of its own. A null field or a zero balance writes nothing. pushObject makes
   * obj the current object for nested marshallers and is paired with popObject at the end.
   */
  public static void JiBX_binding_marshal_2_0(XAccount obj, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(obj);
    if (obj.id != null) {
      ctx.element(0, "id", obj.id);
    }
    if (obj.createdAt != null) {
      ctx.element(0, "createdAt", Utility.serializeDateTime(obj.createdAt));
    }
    if (obj.updatedAt != null) {
      ctx.element(0, "updatedAt", Utility.serializeDateTime(obj.updatedAt));
    }
    if (obj.properties != null) {
      // The map is written by the marshaller registered as "java.util.Map1", and the same name is
      // used when reading it back.
      ctx.getMarshaller("java.util.Map1").marshal(obj.properties, ctx);
    }
    if (obj.accountId != null) {
      ctx.element(0, "accountId", obj.accountId);
    }
    if (obj.parentId != null) {
      ctx.element(0, "parentId", obj.parentId);
    }
    if (obj.type != null) {
      ctx.element(0, "type", obj.type);
    }
    // Status goes through getStatusString, so a null status produces no element.
    if (obj.getStatusString() != null) {
      ctx.element(0, "status", obj.getStatusString());
    }
    if (obj.profileId != null) {
      ctx.element(0, "profileId", obj.profileId);
    }
    if (obj.periodId != null) {
      ctx.element(0, "periodId", obj.periodId);
    }
    if (obj.balRunning != 0.0d) {
      ctx.element(0, "balRunning", Utility.serializeDouble(obj.balRunning));
    }
    if (obj.balSettled != 0.0d) {
      ctx.element(0, "balSettled", Utility.serializeDouble(obj.balSettled));
    }
    ctx.popObject();
  }

  /**
   * A new XAccount is created only when the caller passes none; otherwise the instance passed in
   * is filled.
   */
  public static XAccount JiBX_binding_newinstance_2_0(XAccount obj, UnmarshallingContext ctx)
      throws JiBXException {
    if (obj == null) {
      obj = new XAccount();
    }
    return obj;
  }

  /**
   * Reads child elements in any order until it meets one it does not know, then stops without
   * consuming it so that the caller can handle what follows. Each element may appear at most once:
   * accountId, type, accountId throws on the second accountId. Elements that are missing leave
   * their fields at their current values.
   */
  public static XAccount JiBX_binding_unmarshal_2_0(XAccount obj,
      UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(obj);
    boolean idFound = false;
    boolean createdAtFound = false;
    boolean updatedAtFound = false;
    boolean metaFound = false;
    boolean accountIdFound = false;
    boolean parentIdFound = false;
    boolean typeFound = false;
    boolean statusFound = false;
    boolean profileIdFound = false;
    boolean periodIdFound = false;
    boolean balRunningFound = false;
    boolean balSettledFound = false;
    // Each branch consumes one element, and the loop ends only at the break on an unrecognised
    // element.
    for (;;) {
      if (ctx.isAt(null, "id")) {
        if (idFound) {
          ctx.throwNameException("Duplicate element ", null, "id");
        }
        idFound = true;
        obj.id = ctx.parseElementText(null, "id");
      }
      else if (ctx.isAt(null, "createdAt")) {
        if (createdAtFound) {
          ctx.throwNameException("Duplicate element ", null, "createdAt");
        }
        String createdAtText;
        createdAtFound = true;
        createdAtText = ctx.parseElementText(null, "createdAt");
        obj.createdAt = (createdAtText==null ?
          null : Utility.deserializeDateTime(createdAtText));
      }
      else if (ctx.isAt(null, "updatedAt")) {
        if (updatedAtFound) {
          ctx.throwNameException("Duplicate element ", null, "updatedAt");
        }
        String updatedAtText;
        updatedAtFound = true;
        updatedAtText = ctx.parseElementText(null, "updatedAt");
        obj.updatedAt = (updatedAtText==null ?
          null : Utility.deserializeDateTime(updatedAtText));
      }
      else if (ctx.getUnmarshaller("java.util.Map1").isPresent(ctx)) {
        if (metaFound) {
          ctx.throwNameException("Duplicate element ", null, "meta");
        }
        Map meta;
        metaFound = true;
        meta = (!ctx.getUnmarshaller("java.util.Map1").isPresent(ctx) ?
          null : (Map)ctx.getUnmarshaller("java.util.Map1").unmarshal(obj.properties, ctx));
        obj.properties = meta;
      }
      else if (ctx.isAt(null, "accountId")) {
        if (accountIdFound) {
          ctx.throwNameException("Duplicate element ", null, "accountId");
        }
        accountIdFound = true;
        obj.accountId = ctx.parseElementText(null, "accountId");
      }
      else if (ctx.isAt(null, "parentId")) {
        if (parentIdFound) {
          ctx.throwNameException("Duplicate element ", null, "parentId");
        }
        parentIdFound = true;
        obj.parentId = ctx.parseElementText(null, "parentId");
      }
      else if (ctx.isAt(null, "type")) {
        if (typeFound) {
          ctx.throwNameException("Duplicate element ", null, "type");
        }
        typeFound = true;
        obj.type = ctx.parseElementText(null, "type");
      }
      else if (ctx.isAt(null, "status")) {
        if (statusFound) {
          ctx.throwNameException("Duplicate element ", null, "status");
        }
        String statusText;
        statusFound = true;
        statusText = ctx.parseElementText(null, "status");
        // The text goes through setStatusString, so it must match a constant name exactly.
        obj.setStatusString(statusText);
      }
      else if (ctx.isAt(null, "profileId")) {
        if (profileIdFound) {
          ctx.throwNameException("Duplicate element ", null, "profileId");
        }
        profileIdFound = true;
        obj.profileId = ctx.parseElementText(null, "profileId");
      }
      else if (ctx.isAt(null, "periodId")) {
        if (periodIdFound) {
          ctx.throwNameException("Duplicate element ", null, "periodId");
        }
        periodIdFound = true;
        obj.periodId = ctx.parseElementText(null, "periodId");
      }
      else if (ctx.isAt(null, "balRunning")) {
        if (balRunningFound) {
          ctx.throwNameException("Duplicate element ", null, "balRunning");
        }
        balRunningFound = true;
        // parseElementDouble raises a JiBXException when the text is not a number.
        obj.balRunning = ctx.parseElementDouble(null, "balRunning");
      }
      else if (ctx.isAt(null, "balSettled")) {
        if (balSettledFound) {
          ctx.throwNameException("Duplicate element ", null, "balSettled");
        }
        balSettledFound = true;
        obj.balSettled = ctx.parseElementDouble(null, "balSettled");
      }
      else {
        break;
      }
    }
    ctx.popObject();
    return obj;
  }

  /**
   * Returns true when the current element is any element this binding reads, which lets an
   * enclosing binding tell whether account content starts here. The checks mirror the unmarshal
   * branches, so an element added to one must also be added to the other.
   */
  public static boolean JiBX_binding_test_2_0(UnmarshallingContext ctx)
      throws JiBXException {
    return ctx.isAt(null, "id") || ctx.isAt(null, "createdAt") ||
      ctx.isAt(null, "updatedAt") ||
      ctx.getUnmarshaller("java.util.Map1").isPresent(ctx) ||
      ctx.isAt(null, "accountId") || ctx.isAt(null, "parentId") || ctx.isAt(null, "type") ||
      ctx.isAt(null, "status") || ctx.isAt(null, "profileId") || ctx.isAt(null, "periodId") ||
      ctx.isAt(null, "balRunning") || ctx.isAt(null, "balSettled");
  }

  /* (non-Javadoc)
   * @see org.jibx.runtime.IUnmarshallable#unmarshal(org.jibx.runtime.IUnmarshallingContext)
   */
  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    // Delegates to the unmarshaller registered under this class name, passing this instance as the
    // target.
    ctx.getUnmarshaller("com.beltelix.xacct.XAccount").unmarshal(this, ctx);

  }

  /* (non-Javadoc)
   * @see org.jibx.runtime.IUnmarshallable#JiBX_getName()
   */
  @Override
  public String JiBX_getName() {
    // This name is the key for the marshaller and unmarshaller lookups in marshal and unmarshal,
    // so it must stay equal to those strings.
    return "com.beltelix.xacct.XAccount";
  }

  public String JiBX_className() {
    return "com.beltelix.xacct.XAccount";
  }

  /* (non-Javadoc)
   * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
   */
  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.beltelix.xacct.XAccount").marshal(this, ctx);

  }
}
