package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.Vector;

/**
 * Stand-in for ksoap2: an envelope that writes a SoapObject as the body element with one child
 * element per property (simple values typed with xsi:type: string, int, long, boolean, double,
 * float; null as xsi:nil) and reads the answer's body element into bodyIn as a SoapObject.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The answer's only property, or a Vector of them when there are several; null when none. */
    public Object getResponse() {
        if (!(bodyIn instanceof SoapObject) || ((SoapObject) bodyIn).getPropertyCount() == 0) {
            return null;
        }
        SoapObject body = (SoapObject) bodyIn;
        if (body.getPropertyCount() == 1) {
            return body.getProperty(0);
        }
        return new Vector<>(body.values);
    }

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut instanceof SoapObject) {
            writeObject(writer, (SoapObject) bodyOut);
        }
    }

    private static void writeObject(XmlSerializer writer, SoapObject object) throws IOException {
        String namespace = object.namespace == null ? "" : object.namespace;
        writer.startTag(namespace, object.name);
        for (int i = 0; i < object.values.size(); i++) {
            Object value = object.values.get(i);
            if (value instanceof SoapObject) {
                writeObject(writer, (SoapObject) value);
                continue;
            }
            writer.startTag("", object.names.get(i));
            if (value == null) {
                writer.attribute(XSI, "nil", "true");
            } else {
                String type = value instanceof Integer ? "int" : value instanceof Long ? "long"
                        : value instanceof Boolean ? "boolean" : value instanceof Double ? "double"
                        : value instanceof Float ? "float" : "string";
                writer.attribute(XSI, "type", "d:" + type);
                writer.text(value.toString());
            }
            writer.endTag("", object.names.get(i));
        }
        writer.endTag(namespace, object.name);
    }

    @Override
    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = readObject(parser);
    }

    /** Reads the element at the parser's start tag: text alone gives a String, children a SoapObject. */
    private static Object readObject(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        boolean children = false;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                children = true;
                String name = parser.getName();
                object.addProperty(name, readObject(parser));
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new IOException("the answer ends inside " + object.name);
            }
        }
        return children ? object : text.toString();
    }
}
