/*
 * XAccountFilter narrows account searches by type, account id, parent id and status, on top of the
 * query, properties and paging inherited from XDataFilter, and maps itself to and from XML.
 * Marshalling first writes the XDataFilter elements through that class's static method, then the
 * four filter fields, skipping nulls. Unmarshalling treats the whole XDataFilter element group as
 * one block that it hands to XDataFilter's reader.
 */
package com.beltelix.xacct;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class XAccountFilter extends XDataFilter implements IUnmarshallable,IMarshallable {
  String type, id, parentId;
  /**
   * Null means no status criterion. The value is written as the constant's toString text and read
   * back with valueOf.
   */
  XAccount.Status status;

  public static final String JiBX_bindingList = "|com.beltelix.xacct.JiBX_bindingFactory|";

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getParentId() {
    return parentId;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public XAccount.Status getStatus() {
    return status;
  }

  public void setStatus(XAccount.Status status) {
    this.status = status;
  }

  /**
   * obj is pushed here and pushed again inside the XDataFilter call, and each push has a matching
   * popObject, so the stack is balanced on return.
   */
  public static void JiBX_binding_marshal_2_0(XAccountFilter obj, MarshallingContext ctx)
      throws JiBXException {
    ctx.pushObject(obj);
    XDataFilter.JiBX_binding_marshal_1_0(obj, ctx);
    if (obj.getType() != null) {
      ctx.element(0, "type", obj.getType());
    }
    if (obj.getId() != null) {
      ctx.element(0, "id", obj.getId());
    }
    if (obj.getParentId() != null) {
      ctx.element(0, "parentId", obj.getParentId());
    }
    if (obj.getStatus() != null) {
      ctx.element(0, "status", obj.getStatus().toString());
    }
    ctx.popObject();
  }

  public static XAccountFilter JiBX_binding_newinstance_2_0(XAccountFilter obj, UnmarshallingContext ctx)
      throws JiBXException {
    if (obj == null) {
      obj = new XAccountFilter();
    }
    return obj;
  }

  public static XAccountFilter JiBX_binding_unmarshal_2_0(XAccountFilter obj,
      UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(obj);
    boolean baseFound = false;
    boolean typeFound = false;
    boolean idFound = false;
    boolean parentIdFound = false;
    boolean statusFound = false;
    for (;;) {
      // XDataFilter's reader consumes base elements until it reaches a non-base one, so base
      // elements must form one contiguous block. For query, type, pageSize: query is read as the
      // block, then type is read, then pageSize matches the base test again and throws the
      // duplicate error with the placeholder name.
      if (XDataFilter.JiBX_binding_test_1_0(ctx)) {
        if (baseFound) {
          ctx.throwNameException("Duplicate element ", null,
            "(unknown name, position 0 in binding structure)");
        }
        baseFound = true;
        XDataFilter.JiBX_binding_unmarshal_1_0(obj, ctx);
      }
      else if (ctx.isAt(null, "type")) {
        if (typeFound) {
          ctx.throwNameException("Duplicate element ", null, "type");
        }
        typeFound = true;
        obj.setType(ctx.parseElementText(null, "type"));
      }
      else if (ctx.isAt(null, "id")) {
        if (idFound) {
          ctx.throwNameException("Duplicate element ", null, "id");
        }
        idFound = true;
        obj.setId(ctx.parseElementText(null, "id"));
      }
      else if (ctx.isAt(null, "parentId")) {
        if (parentIdFound) {
          ctx.throwNameException("Duplicate element ", null, "parentId");
        }
        parentIdFound = true;
        obj.setParentId(ctx.parseElementText(null, "parentId"));
      }
      else if (ctx.isAt(null, "status")) {
        if (statusFound) {
          ctx.throwNameException("Duplicate element ", null, "status");
        }
        String statusText;
        statusFound = true;
        statusText = ctx.parseElementText(null, "status");
        // Null text leaves status null. Any other text must match a constant name exactly, or
        // valueOf throws IllegalArgumentException.
        obj.setStatus((statusText==null ? null :
          XAccount.Status.valueOf(statusText)));
      }
      else {
        break;
      }
    }
    ctx.popObject();
    return obj;
  }

  public static boolean JiBX_binding_test_2_0(UnmarshallingContext ctx)
      throws JiBXException {
    // The base test comes first, in the same order as the unmarshal branches; an element added to
    // one must also be added to the other.
    return XDataFilter.JiBX_binding_test_1_0(ctx) || ctx.isAt(null, "type") || ctx.isAt(null, "id") ||
      ctx.isAt(null, "parentId") || ctx.isAt(null, "status");
  }

  /* (non-Javadoc)
   * @see org.jibx.runtime.IUnmarshallable#unmarshal(org.jibx.runtime.IUnmarshallingContext)
   */
  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    // Delegates to the unmarshaller registered under this class name, with this instance as the
    // target.
    ctx.getUnmarshaller("com.beltelix.xacct.XAccountFilter").unmarshal(this, ctx);

  }

  /* (non-Javadoc)
   * @see org.jibx.runtime.IUnmarshallable#JiBX_getName()
   */
  @Override
  public String JiBX_getName() {
    return "com.beltelix.xacct.XAccountFilter";
  }

  public String JiBX_className() {
    return "com.beltelix.xacct.XAccountFilter";
  }

  /* (non-Javadoc)
   * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
   */
  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.beltelix.xacct.XAccountFilter").marshal(this, ctx);

  }
}
