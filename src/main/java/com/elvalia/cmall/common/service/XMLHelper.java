/*
 * Parses service responses into DOM elements and looks up the first matching descendant, returning
 * empty strings or null instead of throwing when parsing fails or an element is missing.
 */
package com.elvalia.cmall.common.service;

import android.annotation.SuppressLint;

import java.io.ByteArrayInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XMLHelper {
	public static final String DEFAULT_DATE_FORMAT = "MMM d yyyy h:mma";

	/**
	 * Returns null on any configuration or parse failure; the string is encoded with the platform
	 * default charset before parsing.
	 */
	public static Element getRootElement(String xml){
		Element root = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Keep external entities out of parsed responses where the parser supports it
			try {
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException ignored) {
			}
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			ByteArrayInputStream input = new ByteArrayInputStream(xml.getBytes());
			Document doc = builder.parse(input);
			root = doc.getDocumentElement();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return root;
	}
	
	/**
	 * getElementsByTagName searches all descendants in document order, so this returns the first
	 * match at any depth, not only a direct child, or null if there is none.
	 */
	public static Element getChildElement(Element parent,String childName){
		NodeList nodeList = parent.getElementsByTagName(childName);
		if(nodeList.getLength()>0){
			return (Element)nodeList.item(0);
		}
		return null;
	}
	
	public static String getTextFromChild(Element parent,String childName){
		Element child = getChildElement(parent,childName);
		if(child!=null){
			return child.getTextContent();
		}else{
			return "";
		}
	}
	
	/**
	 * Returns null when the child is missing or its text does not match dateFormat, because an
	 * empty string fails to parse as well; month names are read in English.
	 */
	@SuppressLint("SimpleDateFormat")
	public static Date getDateFromChild(Element parent,String childName,String dateFormat){
		String dateString = getTextFromChild(parent, childName);
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
		Date date = null;
		try {
			date = sdf.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	public static Date getDateFromChild(Element parent,String childName){
		return getDateFromChild(parent,childName,DEFAULT_DATE_FORMAT);
	}
	
	/**
	 * Returns an empty string both when the child is missing and, by DOM getAttribute rules, when
	 * the attribute is absent.
	 */
	public static String getAttributeFromChild(Element parent,String childName,String attributeName){
		Element child = getChildElement(parent,childName);
		if(child!=null){
			return child.getAttribute(attributeName);
		}else{
			return "";
		}
	}
	
    /**
     * The input must contain the XML declaration, since otherwise indexOf gives -1 and substring
     * throws StringIndexOutOfBoundsException; text before the declaration is dropped.
     */
    public static String fixXMLTag(String result){
    	String fix = result.trim();
    	int index = fix.indexOf("<?xml");
	    fix = fix.substring(index);
	    // For example, "junk<?xml version='1.0'?><xml><a/>" becomes "<?xml
	    // version='1.0'?><xml><a/></xml>".
	    if(fix.contains("<xml>")&&!fix.contains("</xml>")){
	    	fix = fix+"</xml>";
	    }
	    return fix;
    }
}
