package jgd.jaxb;

import java.math.BigInteger;
import java.util.List;

/**
 * Content of a results document: a live list of ResultType entries and a count. The list is raw,
 * so callers cast each element to ResultsType.ResultType. Changes to the list show up in the
 * object at once, with no setter in between. Nothing in this interface keeps count equal to the
 * list size; each is read and written on its own, so code that relies on them matching has to set
 * count itself after changing the list.
 */
public interface ResultsType {


    /**
     * Gets the value of the result property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the result property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResult().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResultsType.ResultType}
     * 
     * 
     */
    List getResult();

    /**
     * Gets the value of the count property.
     * 
     * @return
     *     possible object is
     *     {@link int}
     * 
     */
    int getCount();

    /**
     * Sets the value of the count property.
     * 
     * @param value
     *     allowed object is
     *     {@link int}
     * 
     */
    void setCount(int value);


    /**
     * One search result entry. docId, eventId and id are primitive long, so unlike the String and
     * BigInteger properties they cannot use null to show a missing value; reading one that was
     * never set gives whatever default the implementation holds. time is a BigInteger, so it has
     * no fixed range, and it may be null like the String properties. flags is held as a String
     * rather than a number, so any bit tests need parsing first. The setters take the new value as
     * given; this interface itself does no checking or conversion.
     */
    public interface ResultType {


        /**
         * Gets the value of the from property.
         * 
         * @return
         *     possible object is
         *     {@link String}
         * 
         */
        String getFrom();

        /**
         * Sets the value of the from property.
         * 
         * @param value
         *     allowed object is
         *     {@link String}
         * 
         */
        void setFrom(String value);

        /**
         * Gets the value of the time property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger}
         * 
         */
        BigInteger getTime();

        /**
         * Sets the value of the time property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger}
         * 
         */
        void setTime(BigInteger value);

        /**
         * Gets the value of the messageId property.
         * 
         * @return
         *     possible object is
         *     {@link String}
         * 
         */
        String getMessageId();

        /**
         * Sets the value of the messageId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String}
         * 
         */
        void setMessageId(String value);

        /**
         * Gets the value of the docId property.
         * 
         */
        long getDocId();

        /**
         * Sets the value of the docId property.
         * 
         */
        void setDocId(long value);

        /**
         * Gets the value of the url property.
         * 
         * @return
         *     possible object is
         *     {@link String}
         * 
         */
        String getUrl();

        /**
         * Sets the value of the url property.
         * 
         * @param value
         *     allowed object is
         *     {@link String}
         * 
         */
        void setUrl(String value);

        /**
         * Gets the value of the icon property.
         * 
         * @return
         *     possible object is
         *     {@link String}
         * 
         */
        String getIcon();

        /**
         * Sets the value of the icon property.
         * 
         * @param value
         *     allowed object is
         *     {@link String}
         * 
         */
        void setIcon(String value);

        /**
         * Gets the value of the eventId property.
         * 
         */
        long getEventId();

        /**
         * Sets the value of the eventId property.
         * 
         */
        void setEventId(long value);

        /**
         * Gets the value of the snippet property.
         * 
         * @return
         *     possible object is
         *     {@link String}
         * 
         */
        String getSnippet();

        /**
         * Sets the value of the snippet property.
         * 
         * @param value
         *     allowed object is
         *     {@link String}
         * 
         */
        void setSnippet(String value);

        /**
         * Gets the value of the category property.
         * 
         * @return
         *     possible object is
         *     {@link String}
         * 
         */
        String getCategory();

        /**
         * Sets the value of the category property.
         * 
         * @param value
         *     allowed object is
         *     {@link String}
         * 
         */
        void setCategory(String value);

        /**
         * Gets the value of the folder property.
         * 
         * @return
         *     possible object is
         *     {@link String}
         * 
         */
        String getFolder();

        /**
         * Sets the value of the folder property.
         * 
         * @param value
         *     allowed object is
         *     {@link String}
         * 
         */
        void setFolder(String value);

        /**
         * Gets the value of the title property.
         * 
         * @return
         *     possible object is
         *     {@link String}
         * 
         */
        String getTitle();

        /**
         * Sets the value of the title property.
         * 
         * @param value
         *     allowed object is
         *     {@link String}
         * 
         */
        void setTitle(String value);

        /**
         * Gets the value of the thumbnail property.
         * 
         * @return
         *     possible object is
         *     {@link String}
         * 
         */
        String getThumbnail();

        /**
         * Sets the value of the thumbnail property.
         * 
         * @param value
         *     allowed object is
         *     {@link String}
         * 
         */
        void setThumbnail(String value);

        /**
         * Gets the value of the id property.
         * 
         */
        long getId();

        /**
         * Sets the value of the id property.
         * 
         */
        void setId(long value);

        /**
         * Gets the value of the cacheUrl property.
         * 
         * @return
         *     possible object is
         *     {@link String}
         * 
         */
        String getCacheUrl();

        /**
         * Sets the value of the cacheUrl property.
         * 
         * @param value
         *     allowed object is
         *     {@link String}
         * 
         */
        void setCacheUrl(String value);

        /**
         * Gets the value of the flags property.
         * 
         * @return
         *     possible object is
         *     {@link String}
         * 
         */
        String getFlags();

        /**
         * Sets the value of the flags property.
         * 
         * @param value
         *     allowed object is
         *     {@link String}
         * 
         */
        void setFlags(String value);

    }

}
