/*
 * Describes one account period: its account id, its begin and end times, and settled and running
 * balances at both ends, with links to the account and its statements. It is mapped to and from
 * XML by static JiBX binding methods. Unmarshalling accepts the child elements in any order and
 * rejects repeats. It also requires all four balance elements. Marshalling writes the inherited
 * id, timestamps and properties map before the period fields, skips null values and always writes
 * the balances. The account and statement links are never read or written by these methods.
 */
package com.beltelix.xacct;

import java.util.Date;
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

public class XPeriod extends XDataObject implements IUnmarshallable, IMarshallable {

	private static final long serialVersionUID = -5117434865836947154L;
	
	String periodId;
	String accountId;
	Date beginTime, endTime;
	/**
	 * The begin balances default to 0.0, while the end balances below start at Long.MIN_VALUE
	 * widened to double, that is -9.223372036854775808E18.
	 */
	double beginBalSettled, beginBalRunning;
	// end balances start out at a marker value meaning "not set"
	double endBalSettled = Long.MIN_VALUE, endBalRunning = Long.MIN_VALUE;
	
	/**
	 * Set only through the setters; the XML binding methods below neither fill nor write these two
	 * links.
	 */
	XAccount account;
	List<XStatement> statements;
	
	public String getPeriodId() {
		return periodId;
	}
	public void setPeriodId(String periodId) {
		this.periodId = periodId;
	}

	public XAccount getAccount() {
		return account;
	}
	public void setAccount(XAccount account) {
		this.account = account;
	}
	public List<XStatement> getStatements() {
		return statements;
	}
	public void setStatements(List<XStatement> statements) {
		this.statements = statements;
	}
	
	public String getAccountId() {
		return accountId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public Date getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	public double getBeginBalSettled() {
		return beginBalSettled;
	}
	public void setBeginBalSettled(double beginBalSettled) {
		this.beginBalSettled = beginBalSettled;
	}
	public double getBeginBalRunning() {
		return beginBalRunning;
	}
	public void setBeginBalRunning(double beginBalRunning) {
		this.beginBalRunning = beginBalRunning;
	}
	public double getEndBalSettled() {
		return endBalSettled;
	}
	public void setEndBalSettled(double endBalSettled) {
		this.endBalSettled = endBalSettled;
	}
	public double getEndBalRunning() {
		return endBalRunning;
	}
	public void setEndBalRunning(double endBalRunning) {
		this.endBalRunning = endBalRunning;
	}

	
	/**
	 * Fills obj from the child elements at the context's current position and returns the same
	 * instance.
	 */
	public static XPeriod JiBX_binding_unmarshal_2_0(XPeriod obj, UnmarshallingContext ctx) throws JiBXException
	{
 		// Makes obj the context's current object for the whole loop. The matching popObject is
 		// reached only when no exception has been thrown.
 		ctx.pushTrackedObject(obj);
		// Slots 0 to 3 track the inherited id, createdAt, updatedAt and properties map. Slots 4 to
		// 11 track the period fields in declaration order. Every slot guards against a repeated
		// element, and slots 8 to 11 also mark the required balances.
		boolean[] seen = new boolean[12];
		// Each pass consumes whichever known element is next, so order does not matter: periodId
		// followed by id is accepted. The first unknown element or end tag stops the loop.
		while (true) {
			if (ctx.isAt(null, "id")) {
				if (seen[0]) {
					ctx.throwNameException("Duplicate element ", null, "id");
				}
				seen[0] = true;
				obj.id = ctx.parseElementText(null, "id");
				continue;
			}
			if (ctx.isAt(null, "createdAt")) {
				if (seen[1]) {
					ctx.throwNameException("Duplicate element ", null, "createdAt");
				}
				seen[1] = true;
				String date = ctx.parseElementText(null, "createdAt");
				// A null text leaves createdAt null instead of sending it to the date parser.
				obj.createdAt = (date==null) ? null : Utility.deserializeDateTime(date);
				continue;
			}
			if (ctx.isAt(null, "updatedAt")) {
				if (seen[2]) {
					ctx.throwNameException("Duplicate element ", null, "updatedAt");
				}
				seen[2] = true;
				String date = ctx.parseElementText(null, "updatedAt");
				obj.updatedAt = (date==null) ? null : Utility.deserializeDateTime(date);
				continue;
			}
			// The properties map is found not by element name but by asking the unmarshaller
			// registered as "java.util.Map3" whether its content starts here. A repeat is reported
			// under the name "meta".
			if (ctx.getUnmarshaller("java.util.Map3").isPresent(ctx)) {
				if (seen[3]) {
					ctx.throwNameException("Duplicate element ", null, "meta");
				}
				seen[3] = true;
				// The current obj.properties is handed to the map unmarshaller, and whatever map
				// it returns is stored back.
				obj.properties = !ctx.getUnmarshaller("java.util.Map3").isPresent(ctx)?null:(Map)ctx.getUnmarshaller("java.util.Map3").unmarshal(obj.properties, ctx);
				continue;
			}
			if (ctx.isAt(null, "periodId")) {
				if (seen[4]) {
					ctx.throwNameException("Duplicate element ", null, "periodId");
				}
				seen[4] = true;
				// Period fields go through their setters, whereas the inherited fields above are
				// assigned directly.
				obj.setPeriodId(ctx.parseElementText(null, "periodId"));
				continue;
			}
			if (ctx.isAt(null, "accountId")) {
				if (seen[5]) {
					ctx.throwNameException("Duplicate element ", null, "accountId");
				}
				seen[5] = true;
				obj.setAccountId(ctx.parseElementText(null, "accountId"));
				continue;
			}
			if (ctx.isAt(null, "beginTime")) {
				if (seen[6]) {
					ctx.throwNameException("Duplicate element ", null, "beginTime");
				}
				seen[6] = true;
				String date = ctx.parseElementText(null, "beginTime");
				obj.setBeginTime((date==null) ? null : Utility.deserializeDateTime(date));
				continue;
			}
			if (ctx.isAt(null, "endTime")) {
				if (seen[7]) {
					ctx.throwNameException("Duplicate element ", null, "endTime");
				}
				seen[7] = true;
				String date = ctx.parseElementText(null, "endTime");
				obj.setEndTime((date==null) ? null : Utility.deserializeDateTime(date));
				continue;
			}
			if (ctx.isAt(null, "beginBalSettled")) {
				if (seen[8]) {
					ctx.throwNameException("Duplicate element ", null, "beginBalSettled");
				}
				seen[8] = true;
				obj.setBeginBalSettled(ctx.parseElementDouble(null, "beginBalSettled"));
				continue;
			}
			if (ctx.isAt(null, "beginBalRunning")) {
				if (seen[9]) {
					ctx.throwNameException("Duplicate element ", null, "beginBalRunning");
				}
				seen[9] = true;
				obj.setBeginBalRunning(ctx.parseElementDouble(null, "beginBalRunning"));
				continue;
			}
			if (ctx.isAt(null, "endBalSettled")) {
				if (seen[10]) {
					ctx.throwNameException("Duplicate element ", null, "endBalSettled");
				}
				seen[10] = true;
				obj.setEndBalSettled(ctx.parseElementDouble(null, "endBalSettled"));
				continue;
			}
			if (ctx.isAt(null, "endBalRunning")) {
				if (seen[11]) {
					ctx.throwNameException("Duplicate element ", null, "endBalRunning");
				}
				seen[11] = true;
				obj.setEndBalRunning(ctx.parseElementDouble(null, "endBalRunning"));
				continue;
			}
			break;
		}
		// Only the balances are required. Absent ids or times leave those fields as they were,
		// which is null on a fresh instance. For example, input without endBalRunning throws
		// "Missing required element" naming endBalRunning.
		if (!seen[8]) {
			ctx.throwNameException("Missing required element ", null, "beginBalSettled");
		}
		if (!seen[9]) {
			ctx.throwNameException("Missing required element ", null, "beginBalRunning");
		}
		if (!seen[10]) {
			ctx.throwNameException("Missing required element ", null, "endBalSettled");
		}
		if (!seen[11]) {
			ctx.throwNameException("Missing required element ", null, "endBalRunning");
		}
		ctx.popObject();
		return obj;
	}
	
	/**
	 * Writes obj's fields as child elements in the same order the unmarshaller lists them.
	 */
	public static void JiBX_binding_marshal_2_0(XPeriod obj,
			MarshallingContext ctx) throws JiBXException {
 		ctx.pushObject(obj);
		// Null optional values produce no element at all, which the unmarshaller accepts because
		// only the balances are required.
		if (obj.id != null) {
			ctx.element(0, "id", obj.id);
		}
		if (obj.createdAt != null) {
			ctx.element(0, "createdAt", Utility.serializeDateTime(obj.createdAt));
		}
		if (obj.updatedAt != null) {
			ctx.element(0, "updatedAt", Utility.serializeDateTime(obj.updatedAt));
		}
		if (obj.properties!=null) {
			ctx.getMarshaller("java.util.Map3").marshal(obj.properties, ctx);
		}
		if (obj.getPeriodId() != null) {
			ctx.element(0, "periodId", obj.getPeriodId());
		}
		if (obj.getAccountId() != null) {
			ctx.element(0, "accountId", obj.getAccountId());
		}
		if (obj.getBeginTime() != null) {
			ctx.element(0, "beginTime", Utility.serializeDateTime(obj.getBeginTime()));
		}
		if (obj.getEndTime() != null) {
			ctx.element(0, "endTime", Utility.serializeDateTime(obj.getEndTime()));
		}
		// All four balances are written unconditionally, including an end balance still at its
		// marker value. That value goes out as an ordinary number, so after a round trip it still
		// reads as the marker.
		ctx.element(0, "beginBalSettled", Utility.serializeDouble(obj.getBeginBalSettled())).element(0, "beginBalRunning", Utility.serializeDouble(obj.getBeginBalRunning())).element(0, "endBalSettled", Utility.serializeDouble(obj.getEndBalSettled())).element(0, "endBalRunning", Utility.serializeDouble(obj.getEndBalRunning()));
		ctx.popObject();
	}
	
	/**
	 * Reuses the instance the caller supplies and creates a new XPeriod only when given null.
	 */
	public static XPeriod JiBX_binding_newinstance_2_0(XPeriod obj, UnmarshallingContext ctx) throws JiBXException
	{
		if (obj==null) obj = new XPeriod();
		return obj;
	}
	
	/**
	 * Both name methods return the fully qualified class name, the same key that marshal and
	 * unmarshal below use to look up this class's binding.
	 */
	public java.lang.String JiBX_getName() {
		return "com.beltelix.xacct.XPeriod";
	}

	public java.lang.String JiBX_className() {
		return "com.beltelix.xacct.XPeriod";
	}

	/**
	 * Delegates to the marshaller registered for this class name, which leads to the static
	 * marshal method above.
	 */
	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.beltelix.xacct.XPeriod").marshal(this, ctx);
	}
	
	@Override
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.beltelix.xacct.XPeriod").unmarshal(this, ctx);
	}
	
	/**
	 * Returns true when the current element is any one that the unmarshal loop would accept.
	 * Callers can use it to tell whether a period's content starts here.
	 */
	public static boolean JiBX_binding_test_2_0(UnmarshallingContext ctx) throws JiBXException
	{
		if (ctx.isAt(null, "id")) {
			return true;
		}
		if (ctx.isAt(null, "createdAt")) {
			return true;
		}
		if (ctx.isAt(null, "updatedAt")) {
			return true;
		}
		if (ctx.getUnmarshaller("java.util.Map3").isPresent(ctx)) {
			return true;
		}
		if (ctx.isAt(null, "periodId")) {
			return true;
		}
		if (ctx.isAt(null, "accountId")) {
			return true;
		}
		if (ctx.isAt(null, "beginTime")) {
			return true;
		}
		if (ctx.isAt(null, "endTime")) {
			return true;
		}
		if (ctx.isAt(null, "beginBalSettled")) {
			return true;
		}
		if (ctx.isAt(null, "beginBalRunning")) {
			return true;
		}
		if (ctx.isAt(null, "endBalSettled")) {
			return true;
		}
		if (ctx.isAt(null, "endBalRunning")) {
			return true;
		}
		return false;
	}

	/**
	 * Names the binding factory class between bar separators.
	 */
	public static final java.lang.String JiBX_bindingList = "|com.beltelix.xacct.JiBX_bindingFactory|";
}
