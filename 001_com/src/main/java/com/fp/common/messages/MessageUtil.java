/*
 * Renders a Velocity template. setValue puts each value into a context that belongs to this
 * instance, and getMessage evaluates the template against that context, so all values must be set
 * before getMessage is called.
 */
package com.fp.common.messages;

import java.io.StringWriter;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

/**
 * Merges a Velocity template with the values set on it.
 */
public class MessageUtil {

    private final String language;
    private final String template;
    private final VelocityContext context = new VelocityContext();

    public MessageUtil(String pLanguage, String pTemplate) {
        language = pLanguage;
        template = pTemplate;
    }

    public void setValue(String pName, Object pValue) {
        context.put(pName, pValue);
    }

    public String getMessage() throws Exception {
        StringWriter out = new StringWriter();
        // The language only forms the log tag under which Velocity reports errors; it does not
        // choose the template.
        Velocity.evaluate(context, out, "message-" + language, template);
        return out.toString();
    }
}
