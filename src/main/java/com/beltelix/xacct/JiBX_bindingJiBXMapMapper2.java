/*
 * Inherits all JiBX marshalling and unmarshalling from JiBXMapMapper, adding only a no-argument
 * constructor.
 */
package com.beltelix.xacct;

import com.beltelix.xacct.ws.JiBXMapMapper;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IUnmarshaller;

/**
 * Binding-specific JiBXMapMapper using the "meta" name.
 */

public class JiBX_bindingJiBXMapMapper2 extends JiBXMapMapper
    implements IUnmarshaller, IMarshaller
{
    public JiBX_bindingJiBXMapMapper2() {
        // The superclass arguments are fixed, so callers cannot vary the configuration.
        super(null, 0, "meta");
    }
}
