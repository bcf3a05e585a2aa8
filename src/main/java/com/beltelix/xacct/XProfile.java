/*
 * Maps a profile (id, name, description, parent id) to and from XML through JiBX, on top of the
 * id, timestamps and property map held in XDataObject. Unmarshalling reads child elements in any
 * order until it meets one it does not know, and it rejects any element that appears twice.
 * Marshalling writes the same elements back in a fixed order and skips null values. The instance
 * marshal and unmarshal methods pass this object to the marshaller or unmarshaller registered
 * under the class name.
 */
package com.beltelix.xacct;

import java.util.Map;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class XProfile extends XDataObject implements IUnmarshallable, IMarshallable {

	private static final long serialVersionUID = -8175764659108380970L;
	String profileId;
	String name;
	String description;
	String parentId;
	
	/**
	 * Resolved parent profile. The binding methods neither read nor write it, because they carry
	 * only parentId, so after unmarshalling it stays null until something else sets it.
	 */
	XProfile parent;

	public XProfile() {
		super();
	}
	
	public String getProfileId() {
		return profileId;
	}
	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public XProfile getParent() {
		return parent;
	}
	public void setParent(XProfile parent) {
		this.parent = parent;
	}
	/**
	 * Bar-delimited list of binding factory class names that JiBX consults to find the bindings
	 * for this class.
	 */
	public final static String JiBX_bindingList =
			  "|com.beltelix.xacct.JiBX_bindingFactory|";
  public static XProfile JiBX_binding_unmarshal_2_0
    (XProfile obj, UnmarshallingContext ctx) throws JiBXException {
    
    String text;
    ctx.pushTrackedObject(obj);
    boolean done = false;
    // One flag per element, in the order tested below: 0 id, 1 createdAt, 2 updatedAt, 3 property
    // map, 4 profileId, 5 name, 6 description, 7 parentId. A flag already true means that element
    // was read, so <name>a</name><name>b</name> throws on the second name.
    boolean[] seen = new boolean[8];
    // Order is free, so <name> before <profileId> is read the same way. The loop ends at the first
    // element that matches no test and leaves it unread for the enclosing content.
    while (!done) {
      if (ctx.isAt(null, "id")) {
        if (seen[0]) {
          ctx.throwNameException("Duplicate element ",null,"id");
        }
        seen[0] = true;
        obj.id = ctx.parseElementText(null, "id");
      } else
      if (ctx.isAt(null, "createdAt")) {
        if (seen[1]) {
          ctx.throwNameException("Duplicate element ",null,"createdAt");
        }
        seen[1] = true;
        text = ctx.parseElementText(null, "createdAt");
        obj.createdAt = text==null?null:Utility.deserializeDateTime(text);
      } else
      if (ctx.isAt(null, "updatedAt")) {
        if (seen[2]) {
          ctx.throwNameException("Duplicate element ",null,"updatedAt");
        }
        seen[2] = true;
        text = ctx.parseElementText(null, "updatedAt");
        obj.updatedAt = text==null?null:Utility.deserializeDateTime(text);
      } else
      if (ctx.getUnmarshaller("java.util.Map0")
          .isPresent(ctx)) {
        if (seen[3]) {
          ctx.throwNameException("Duplicate element ",null,"meta");
        }
        seen[3] = true;
        Map meta;
        if (!ctx.getUnmarshaller("java.util.Map0")
                .isPresent(ctx)) {
          meta = null;
        } else {
          // The unmarshaller receives the current properties map, and its result replaces that
          // field.
          meta = (Map)ctx.getUnmarshaller("java.util.Map0")
                  .unmarshal(obj.properties,ctx);
        }
        obj.properties = meta;
      } else
      if (ctx.isAt(null, "profileId")) {
        if (seen[4]) {
          ctx.throwNameException("Duplicate element ",null,"profileId");
        }
        seen[4] = true;
        obj.setProfileId(ctx.parseElementText(null, "profileId"));
      } else
      if (ctx.isAt(null, "name")) {
        if (seen[5]) {
          ctx.throwNameException("Duplicate element ",null,"name");
        }
        seen[5] = true;
        obj.setName(ctx.parseElementText(null, "name"));
      } else
      if (ctx.isAt(null, "description")) {
        if (seen[6]) {
          ctx.throwNameException("Duplicate element ",null,"description");
        }
        seen[6] = true;
        obj.setDescription(ctx.parseElementText(null, "description"));
      } else
      if (ctx.isAt(null, "parentId")) {
        if (seen[7]) {
          ctx.throwNameException("Duplicate element ",null,"parentId");
        }
        seen[7] = true;
        obj.setParentId(ctx.parseElementText(null, "parentId"));
      } else {
        done = true;
      }
    }
    ctx.popObject();
    return obj;
  }

	
  public static void JiBX_binding_marshal_2_0
    (XProfile obj, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(obj);
    // Elements go out in the order the unmarshal loop tests them, and a null field is left out
    // entirely rather than written empty.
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
      ctx.getMarshaller("java.util.Map0").marshal(obj.properties, ctx);
    }
    if (obj.getProfileId() != null) {
      ctx.element(0, "profileId", obj.getProfileId());
    }
    if (obj.getName() != null) {
      ctx.element(0, "name", obj.getName());
    }
    if (obj.getDescription() != null) {
      ctx.element(0, "description", obj.getDescription());
    }
    if (obj.getParentId() != null) {
      ctx.element(0, "parentId", obj.getParentId());
    }
    ctx.popObject();
  }

	
  /**
   * Returns the supplied instance when one is given, so unmarshalling can fill an existing object.
   * It creates a new profile only when obj is null.
   */
  public static XProfile JiBX_binding_newinstance_2_0
    (XProfile obj, UnmarshallingContext ctx) throws JiBXException {
    if (obj == null) {
      obj = new XProfile();
    }
    return obj;
  }

	
  /**
   * Passes this object as the target to the unmarshaller registered under this class's name.
   */
  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("com.beltelix.xacct.XProfile").unmarshal(this, ctx);
  }

	
  @Override
  public String JiBX_getName() {
    return "com.beltelix.xacct.XProfile";
  }

  public String JiBX_className() {
    return "com.beltelix.xacct.XProfile";
  }

	
  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.beltelix.xacct.XProfile").marshal(this, ctx);
  }

	
  /**
   * True when the current element is one this binding can read, using the same tests as the
   * unmarshal loop. It lets a caller check for profile content without consuming anything.
   */
  public static boolean JiBX_binding_test_2_0(UnmarshallingContext ctx)
    throws JiBXException {
    return ctx.isAt(null, "id")
        || ctx.isAt(null, "createdAt")
        || ctx.isAt(null, "updatedAt")
        || ctx.getUnmarshaller("java.util.Map0").isPresent(ctx)
        || ctx.isAt(null, "profileId")
        || ctx.isAt(null, "name")
        || ctx.isAt(null, "description")
        || ctx.isAt(null, "parentId");
  }
}
