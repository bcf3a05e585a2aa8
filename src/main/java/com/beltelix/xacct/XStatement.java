/*
 * Represents one statement entry that ties an account, a period and a transaction to running and
 * settled balances and a finalized flag. It maps these to and from XML through JiBX, on top of
 * XDataObject's id, timestamps and property map. Unmarshalling reads child elements in any order
 * until an unknown one, rejects duplicates, and then requires both balances and the flag.
 * Marshalling writes optional elements only when non-null but always writes the three required
 * ones, so its output passes that check. Referenced statement ids live in the inherited property
 * map, not in a field.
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

public class XStatement extends XDataObject implements IUnmarshallable,
		IMarshallable {

	private static final long serialVersionUID = 8472108126501464596L;
	String stmtId;
	String accountId;
	String periodId;
	String transactionId;
	/**
	 * Both balances are required in XML. As primitives they are 0.0 when never set, and they are
	 * written with that value.
	 */
	double balRunning;
	double balSettled;
	/**
	 * The two deltas are outside the XML binding: they are neither marshalled nor unmarshalled, so
	 * they come back as 0.0 after a round trip.
	 */
	double deltaRunning;
	double deltaSettled;
	boolean finalized;

	/**
	 * Resolved objects for the three id strings. Like the deltas, they are outside the binding,
	 * which carries only the ids.
	 */
	XTransaction transaction;
	XAccount account;
	XPeriod period;

	public String getStmtId() {
		return stmtId;
	}

	public void setStmtId(String stmtId) {
		this.stmtId = stmtId;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getPeriodId() {
		return periodId;
	}

	public void setPeriodId(String periodId) {
		this.periodId = periodId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public double getBalRunning() {
		return balRunning;
	}

	public void setBalRunning(double balRunning) {
		this.balRunning = balRunning;
	}

	public double getDeltaRunning() {
		return deltaRunning;
	}

	public void setDeltaRunning(double deltaRunning) {
		this.deltaRunning = deltaRunning;
	}

	public double getDeltaSettled() {
		return deltaSettled;
	}

	public void setDeltaSettled(double deltaSettled) {
		this.deltaSettled = deltaSettled;
	}

	public double getBalSettled() {
		return balSettled;
	}

	public void setBalSettled(double balSettled) {
		this.balSettled = balSettled;
	}

	public boolean isFinalized() {
		return finalized;
	}

	public void setFinalized(boolean finalized) {
		this.finalized = finalized;
	}

	public XTransaction getTransaction() {
		return transaction;
	}

	public void setTransaction(XTransaction transaction) {
		this.transaction = transaction;
	}

	public XAccount getAccount() {
		return account;
	}

	public void setAccount(XAccount account) {
		this.account = account;
	}

	public XPeriod getPeriod() {
		return period;
	}

	public void setPeriod(XPeriod period) {
		this.period = period;
	}

	/**
	 * Returns the list stored under refStatementIds in the inherited properties map, or null when
	 * that key is absent. The cast is unchecked: a value that is not a List fails here, while
	 * non-string elements fail only where they are used.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getRefStatementIds() {
		if (properties.containsKey("refStatementIds"))
			return (List<String>) properties.get("refStatementIds");
		else
			return null;
	}

	/**
	 * Stored in the properties map, so the ids go out with the rest of that map when marshalled
	 * rather than as an element of their own.
	 */
	public void setRefStatementIds(List<String> refStatementIds) {
		properties.put("refStatementIds", refStatementIds);
	}

	public final static String JiBX_bindingList =
			  "|com.beltelix.xacct.JiBX_bindingFactory|";
  public static XStatement JiBX_binding_unmarshal_2_0
    (XStatement obj, UnmarshallingContext ctx) throws JiBXException {
    
    String text;
    ctx.pushTrackedObject(obj);
    boolean done = false;
    // Slots follow the test order: 0 to 3 are the inherited id, createdAt, updatedAt and property
    // map; 4 to 7 are the four id strings; 8 is balRunning, 9 balSettled and 10 finalized. Only
    // slots 8 to 10 are checked after the loop.
    boolean[] seen = new boolean[11];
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
      if (ctx.getUnmarshaller("java.util.Map4")
          .isPresent(ctx)) {
        if (seen[3]) {
          ctx.throwNameException("Duplicate element ",null,"meta");
        }
        seen[3] = true;
        Map meta;
        if (!ctx.getUnmarshaller("java.util.Map4")
                .isPresent(ctx)) {
          meta = null;
        } else {
          meta = (Map)ctx.getUnmarshaller("java.util.Map4")
                  .unmarshal(obj.properties,ctx);
        }
        obj.properties = meta;
      } else
      if (ctx.isAt(null, "stmtId")) {
        if (seen[4]) {
          ctx.throwNameException("Duplicate element ",null,"stmtId");
        }
        seen[4] = true;
        obj.setStmtId(ctx.parseElementText(null, "stmtId"));
      } else
      if (ctx.isAt(null, "accountId")) {
        if (seen[5]) {
          ctx.throwNameException("Duplicate element ",null,"accountId");
        }
        seen[5] = true;
        obj.setAccountId(ctx.parseElementText(null, "accountId"));
      } else
      if (ctx.isAt(null, "periodId")) {
        if (seen[6]) {
          ctx.throwNameException("Duplicate element ",null,"periodId");
        }
        seen[6] = true;
        obj.setPeriodId(ctx.parseElementText(null, "periodId"));
      } else
      if (ctx.isAt(null, "transactionId")) {
        if (seen[7]) {
          ctx.throwNameException("Duplicate element ",null,"transactionId");
        }
        seen[7] = true;
        obj.setTransactionId(ctx.parseElementText(null, "transactionId"));
      } else
      if (ctx.isAt(null, "balRunning")) {
        if (seen[8]) {
          ctx.throwNameException("Duplicate element ",null,"balRunning");
        }
        seen[8] = true;
        obj.setBalRunning(ctx.parseElementDouble(null, "balRunning"));
      } else
      if (ctx.isAt(null, "balSettled")) {
        if (seen[9]) {
          ctx.throwNameException("Duplicate element ",null,"balSettled");
        }
        seen[9] = true;
        obj.setBalSettled(ctx.parseElementDouble(null, "balSettled"));
      } else
      if (ctx.isAt(null, "finalized")) {
        if (seen[10]) {
          ctx.throwNameException("Duplicate element ",null,"finalized");
        }
        seen[10] = true;
        obj.setFinalized(ctx.parseElementBoolean(null, "finalized"));
      } else {
        done = true;
      }
    }
    // Required elements are checked only after the loop, so their order is free. For example, a
    // document with balRunning and balSettled but no finalized leaves seen[10] false and throws
    // Missing required element finalized.
    if (!seen[8]) {
      ctx.throwNameException("Missing required element ",null,"balRunning");
    }
    if (!seen[9]) {
      ctx.throwNameException("Missing required element ",null,"balSettled");
    }
    if (!seen[10]) {
      ctx.throwNameException("Missing required element ",null,"finalized");
    }
    ctx.popObject();
    return obj;
  }

	
  public static void JiBX_binding_marshal_2_0
    (XStatement obj, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(obj);
    // Optional elements are written only when non-null, in the same order the unmarshal loop tests
    // them.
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
      ctx.getMarshaller("java.util.Map4").marshal(obj.properties, ctx);
    }
    if (obj.getStmtId() != null) {
      ctx.element(0, "stmtId", obj.getStmtId());
    }
    if (obj.getAccountId() != null) {
      ctx.element(0, "accountId", obj.getAccountId());
    }
    if (obj.getPeriodId() != null) {
      ctx.element(0, "periodId", obj.getPeriodId());
    }
    if (obj.getTransactionId() != null) {
      ctx.element(0, "transactionId", obj.getTransactionId());
    }
    // The three required elements are written every time, even at their defaults. An untouched
    // statement therefore yields zero balances and finalized false, not missing elements.
    ctx.element(0, "balRunning", Utility.serializeDouble(obj.getBalRunning()))
        .element(0, "balSettled", Utility.serializeDouble(obj.getBalSettled()))
        .element(0, "finalized", Utility.serializeBoolean(obj.isFinalized()));
    ctx.popObject();
  }

	
  /**
   * Fills a supplied statement if one is given, and creates a new one only when obj is null.
   */
  public static XStatement JiBX_binding_newinstance_2_0
    (XStatement obj, UnmarshallingContext ctx) throws JiBXException {
    if (obj == null) {
      obj = new XStatement();
    }
    return obj;
  }

	
  /**
   * Passes this object as the target to the unmarshaller registered under this class's name.
   */
  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("com.beltelix.xacct.XStatement").unmarshal(this, ctx);
  }

	
  @Override
  public String JiBX_getName() {
    return "com.beltelix.xacct.XStatement";
  }

  public String JiBX_className() {
    return "com.beltelix.xacct.XStatement";
  }

	
  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.beltelix.xacct.XStatement").marshal(this, ctx);
  }

	
  /**
   * Uses the same tests as the unmarshal loop and reads nothing. It is true when the current
   * element is any statement element, including one that holds only an id.
   */
  public static boolean JiBX_binding_test_2_0(UnmarshallingContext ctx)
    throws JiBXException {
    return ctx.isAt(null, "id")
        || ctx.isAt(null, "createdAt")
        || ctx.isAt(null, "updatedAt")
        || ctx.getUnmarshaller("java.util.Map4").isPresent(ctx)
        || ctx.isAt(null, "stmtId")
        || ctx.isAt(null, "accountId")
        || ctx.isAt(null, "periodId")
        || ctx.isAt(null, "transactionId")
        || ctx.isAt(null, "balRunning")
        || ctx.isAt(null, "balSettled")
        || ctx.isAt(null, "finalized");
  }
}
