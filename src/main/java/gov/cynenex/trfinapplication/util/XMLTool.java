package gov.cynenex.trfinapplication.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public class XMLTool {

    /**
     * Parses xml into a DOM Document, or null if it is not well formed. Every "id" attribute is
     * registered as an ID so that Document.getElementById finds it (KML has no DTD to say so).
     */
    public static Document XMLfromString(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputSource is = new InputSource(new StringReader(xml));
            Document document = builder.parse(is);
            NodeList elements = document.getElementsByTagName("*");
            for (int i = 0; i < elements.getLength(); i++) {
                Element element = (Element) elements.item(i);
                if (element.hasAttribute("id")) {
                    element.setIdAttribute("id", true);
                }
            }
            return document;
        } catch (Exception e) {
            LogUtil.e("XMLTool", String.valueOf(e.getMessage()));
            return null;
        }
    }

    /**
     * The text of the node's first text (or CDATA) child, or "" when it has none.
     */
    public static String getElementValue(Node node) {
        if (node != null && node.hasChildNodes()) {
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                    return child.getNodeValue();
                }
            }
        }
        return "";
    }
}
