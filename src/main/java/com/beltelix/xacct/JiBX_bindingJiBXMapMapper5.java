/*
 * Exposes the inherited JiBXMapMapper as a JiBX marshaller and unmarshaller, passing null, 0 and
 * "meta" to its constructor.
 */
package com.beltelix.xacct;

import com.beltelix.xacct.ws.JiBXMapMapper;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IUnmarshaller;

public class JiBX_bindingJiBXMapMapper5 extends JiBXMapMapper
 implements IUnmarshaller, IMarshaller
{



    public JiBX_bindingJiBXMapMapper5() {
        super(null, 0, "meta");
    }

}
