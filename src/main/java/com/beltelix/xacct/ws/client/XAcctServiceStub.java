/*
 * Sends each service operation in a blocking form (call) or a callback form (start). Both forms
 * build the request with toOM or helloOM, wrap it in a SOAP envelope through prepare, read the
 * answer with read and pass errors through toXFault. A blocking call releases its connection in
 * its own finally block, and a callback call releases it in onComplete. Because read streams the
 * response body without caching, the release must come after the answer is read. All calls share
 * the one ServiceClient held by Stub, whose options are set in the constructor, and one binding
 * factory.
 */
package com.beltelix.xacct.ws.client;

import com.beltelix.xacct.JiBX_bindingFactory;
import com.beltelix.xacct.XAccount;
import com.beltelix.xacct.XAccountFilter;
import com.beltelix.xacct.XPeriodFilter;
import com.beltelix.xacct.XProfile;
import com.beltelix.xacct.XProfileFilter;
import com.beltelix.xacct.XTransaction;
import com.beltelix.xacct.XTransactionFilter;
import com.beltelix.xacct.ws.XAccountList;
import com.beltelix.xacct.ws.XError;
import com.beltelix.xacct.ws.XFault;
import com.beltelix.xacct.ws.XPeriodList;
import com.beltelix.xacct.ws.XProfileList;
import com.beltelix.xacct.ws.XTransactionList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.OperationClient;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.client.Stub;
import org.apache.axis2.client.async.AxisCallback;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.wsdl.WSDLConstants;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.StAXReaderWrapper;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Axis2 client stub for the Accounting Service. Each call sends its argument as the one element of
 * the SOAP Body, written with the project's JiBX binding, and reads the answer with the same
 * binding. A SOAP fault whose detail holds xacct:XError becomes an XFault carrying that XError.
 */
public class XAcctServiceStub extends Stub implements XAcctService {
    private static final String NAMESPACE = "https://www.mobivi.vn/xacct/";
    private static final QName XERROR = new QName(NAMESPACE, "XError");
    /**
     * One factory serves all calls, and each call creates its own marshalling or unmarshalling
     * context from it.
     */
    private static final IBindingFactory BINDING = JiBX_bindingFactory.getInstance();

    public XAcctServiceStub(String endpointUrl) throws AxisFault {
        _serviceClient = new ServiceClient();
        // Operation clients made later by createClient take their defaults from these options, so
        // the endpoint and the setting below apply to every call.
        _serviceClient.getOptions().setTo(new EndpointReference(endpointUrl));
        // Each call releases its own connection; Axis2's cleanup of the previous call when the
        // next one starts would close a non-blocking call's answer while it is still being read.
        _serviceClient.getOptions().setProperty(ServiceClient.AUTO_OPERATION_CLEANUP, false);
    }

    @Override
    public XAccountList searchXAccount(XAccountFilter accountFilter) throws RemoteException, XFault {
        // The result type follows from the answer's root element, which the binding maps to
        // XAccountList.
        return (XAccountList) call(toOM(accountFilter));
    }

    @Override
    public void startSearchXAccount(XAccountFilter accountFilter, XAcctCallbackHandler<XAccountList> callback) throws RemoteException {
        // Returns once the request is handed to Axis2, and the list arrives through the callback.
        start(toOM(accountFilter), callback);
    }

    @Override
    public XTransaction saveXTrans(XTransaction xTrans) throws RemoteException, XFault {
        return (XTransaction) call(toOM(xTrans));
    }

    @Override
    public void startSaveXTrans(XTransaction xTrans, XAcctCallbackHandler<XTransaction> callback) throws RemoteException {
        start(toOM(xTrans), callback);
    }

    @Override
    public XProfile saveXProfile(XProfile xProfile) throws RemoteException, XFault {
        return (XProfile) call(toOM(xProfile));
    }

    @Override
    public void startSaveXProfile(XProfile xProfile, XAcctCallbackHandler<XProfile> callback) throws RemoteException {
        start(toOM(xProfile), callback);
    }

    @Override
    public XAccount saveXAccount(XAccount xAccount) throws RemoteException, XFault {
        return (XAccount) call(toOM(xAccount));
    }

    @Override
    public void startSaveXAccount(XAccount xAccount, XAcctCallbackHandler<XAccount> callback) throws RemoteException {
        start(toOM(xAccount), callback);
    }

    @Override
    public XTransactionList searchXTrans(XTransactionFilter transFilter) throws RemoteException, XFault {
        return (XTransactionList) call(toOM(transFilter));
    }

    @Override
    public void startSearchXTrans(XTransactionFilter transFilter, XAcctCallbackHandler<XTransactionList> callback) throws RemoteException {
        start(toOM(transFilter), callback);
    }

    @Override
    public XProfileList searchXProfile(XProfileFilter profileFilter) throws RemoteException, XFault {
        return (XProfileList) call(toOM(profileFilter));
    }

    @Override
    public void startSearchXProfile(XProfileFilter profileFilter, XAcctCallbackHandler<XProfileList> callback) throws RemoteException {
        start(toOM(profileFilter), callback);
    }

    @Override
    public String hello(String name) throws RemoteException, XFault {
        // hello and its start form build the request by hand, because the greeting is a plain text
        // element and not a bound type.
        return (String) call(helloOM(name));
    }

    @Override
    public void startHello(String name, XAcctCallbackHandler<String> callback) throws RemoteException {
        start(helloOM(name), callback);
    }

    @Override
    public XPeriodList searchXPeriod(XPeriodFilter periodFilter) throws RemoteException, XFault {
        return (XPeriodList) call(toOM(periodFilter));
    }

    @Override
    public void startSearchXPeriod(XPeriodFilter periodFilter, XAcctCallbackHandler<XPeriodList> callback) throws RemoteException {
        start(toOM(periodFilter), callback);
    }

    /**
     * Sends the request and waits for the answer. The answer is read before the connection is
     * released, since the response envelope is parsed from the connection as it is read.
     */
    private Object call(OMElement request) throws RemoteException, XFault {
        // Created outside the try, so the finally block can release its connection even when
        // sending fails.
        MessageContext messageContext = new MessageContext();
        try {
            OperationClient operationClient = prepare(request, messageContext);
            // Passing true blocks until the answer or a fault arrives.
            operationClient.execute(true);
            // The answer is the body's first element. It is read here, inside the try, before the
            // finally block releases the connection it streams from.
            return read(operationClient.getMessageContext(WSDLConstants.MESSAGE_LABEL_IN_VALUE)
                .getEnvelope().getBody().getFirstElement());
        } catch (AxisFault f) {
            // A fault with an XError detail becomes that XFault, and any other AxisFault is
            // rethrown as it came.
            Exception e = toXFault(f);
            if (e instanceof XFault) {
                throw (XFault) e;
            }
            throw f;
        } catch (JiBXException e) {
            // A reply the binding cannot read is reported as an AxisFault, which is a
            // RemoteException, so the declared exceptions still cover it.
            throw AxisFault.makeFault(e);
        } finally {
            release(messageContext);
        }
    }

    /**
     * Sends the request and returns at once; Axis2's worker thread hands the answer, or the error,
     * to the callback.
     */
    private <T> void start(OMElement request, final XAcctCallbackHandler<T> callback) throws RemoteException {
        // Declared final so the anonymous callback can release it in onComplete.
        final MessageContext messageContext = new MessageContext();
        // prepare runs on the caller's thread, so a failure to set up the exchange is thrown from
        // this method instead of being passed to the callback.
        OperationClient operationClient = prepare(request, messageContext);
        operationClient.setCallback(new AxisCallback() {
            @SuppressWarnings("unchecked")
            public void onMessage(MessageContext response) {
                try {
                    // A read failure and an exception thrown by receiveResult itself both end up
                    // in receiveError.
                    callback.receiveResult((T) read(response.getEnvelope().getBody().getFirstElement()));
                } catch (Exception e) {
                    callback.receiveError(e);
                }
            }

            public void onFault(MessageContext fault) {
                // The fault body is wrapped together with its message context, so toXFault can
                // look for an XError in the fault detail.
                onError(new AxisFault(fault.getEnvelope().getBody().getFault(), fault));
            }

            public void onError(Exception e) {
                // An error without an XError detail reaches the callback unchanged.
                callback.receiveError(toXFault(e));
            }

            public void onComplete() {
                try {
                    // Axis2 calls onComplete at the end of the exchange, after onMessage, onFault
                    // or onError, so the connection is released only after the answer has been
                    // handled.
                    release(messageContext);
                } catch (AxisFault e) {
                    callback.receiveError(e);
                }
            }
        });
        // Passing false returns at once, and the answer is handled on an Axis2 thread.
        operationClient.execute(false);
    }

    private OperationClient prepare(OMElement request, MessageContext messageContext) throws AxisFault {
        // ANON_OUT_IN_OP is Axis2's anonymous request-response operation, so no named operation is
        // needed.
        OperationClient operationClient = _serviceClient.createClient(ServiceClient.ANON_OUT_IN_OP);
        // createEnvelope is inherited from Stub and picks the SOAP version from the options.
        SOAPEnvelope envelope = createEnvelope(operationClient.getOptions());
        // The request becomes the only child of the body.
        envelope.getBody().addChild(request);
        messageContext.setEnvelope(envelope);
        // This context is added before execute, so it is the outgoing message of the exchange.
        operationClient.addMessageContext(messageContext);
        return operationClient;
    }

    private static void release(MessageContext messageContext) throws AxisFault {
        // The transport is absent when nothing was sent, for example when a failure happened
        // before the request went out, and then there is nothing to release.
        if (messageContext.getTransportOut() != null) {
            messageContext.getTransportOut().getSender().cleanup(messageContext);
        }
    }

    private static OMElement helloOM(String name) {
        OMFactory factory = OMAbstractFactory.getOMFactory();
        // Builds the hello element in the service namespace with the prefix xacct, and its text is
        // the name exactly as given.
        OMElement hello = factory.createOMElement("hello", factory.createOMNamespace(NAMESPACE, "xacct"));
        hello.setText(name);
        return hello;
    }

    /**
     * The binding writes the request's own global element, e.g. account or accountFilter.
     */
    private static OMElement toOM(IMarshallable request) throws AxisFault {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Passing null for standalone leaves that attribute out of the XML declaration.
            BINDING.createMarshallingContext().marshalDocument(request, "UTF-8", null, out);
            // Parsing the bytes again gives the document's root, the request's own element, as an
            // OM element that can be added to the SOAP body.
            return new StAXOMBuilder(new ByteArrayInputStream(out.toByteArray())).getDocumentElement();
        } catch (JiBXException | XMLStreamException e) {
            throw AxisFault.makeFault(e);
        }
    }

    /**
     * helloResponse carries the greeting as text; any other answer is a global element of the
     * binding.
     */
    private static Object read(OMElement response) throws JiBXException {
        // Only the local name is compared, so a helloResponse in any namespace is taken as the
        // greeting.
        if ("helloResponse".equals(response.getLocalName())) {
            return response.getText();
        }
        UnmarshallingContext ctx = (UnmarshallingContext) BINDING.createUnmarshallingContext();
        // The reader streams the element without building its tree, so the element can be read
        // this way only once.
        ctx.setDocument(new StAXReaderWrapper(response.getXMLStreamReaderWithoutCaching(), "SOAP-message", true));
        // unmarshalElement chooses the mapping from the element's name, and each caller casts the
        // result to the type it expects.
        return ctx.unmarshalElement();
    }

    /**
     * Returns an XFault for a fault whose detail is the service's XError, else the error itself.
     */
    private static Exception toXFault(Exception error) {
        if (error instanceof AxisFault) {
            OMElement detail = ((AxisFault) error).getDetail();
            // Only a detail element whose qualified name is exactly XError in the service
            // namespace is read as an XError.
            if (detail != null && XERROR.equals(detail.getQName())) {
                try {
                    // The detail is read with the same binding as any answer.
                    return new XFault((XError) read(detail));
                } catch (JiBXException e) {
                    // an unreadable detail leaves the fault as it came
                }
            }
        }
        return error;
    }
}
