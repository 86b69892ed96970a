package rabbit.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.text.html.HTML;

/**
 * A HTMLTokenizer takes an input stream of HTML text and breaks it
 * into tokens.
 * <p>Usually application use the nextToken method and, according to
 * its result the ttype field describes a type of current token and
 * the sval and tag field describes its value.
 * <pre>
 * HTMLTokenizer tok = new HTMLTokenizer(myInputStream, true);
 * while (tok.nextToken() != HTMLTokenizer.TT_EOF) {
 *   switch (tok.ttype) {
 *     case HTMLTokenizer.TT_SPACE:
 *       // it means spaces; [\t\n\f\r ]
 *       break;
 *     case HTMLTokenizer.TT_TEXT:
 *       // it means non-tag texts;
 *       break;
 *     case HTMLTokenizer.TT_TAG:
 *       // it means tag; &lt;...&gt; or &lt;/...&gt;
 *       break;
 *     case HTMLTokenizer.TT_COMMENT:
 *       // it means comment; "&lt;!..."
 *       break;
 *   }
 * }
 * </pre>
 * <p>A typical application first constructs an instance of this class
 * and then repeatedly calls the nextToken method until it returns TT_EOF.
 */

public class HTMLTokenizer {
    /** Token token type of see nextToken()
     * indicates that the end of the stream has been read.
     */
    public final static int TT_EOF = -1;

    /** Token token type of see nextToken()
     * indicates that spaces [\t\n\f\r ] are read.
     */
    public final static int TT_SPACE = 0;

    /** Token token type of see nextToken()<br>
     * indicates that non-HTML tag texts are read.
     */
    public final static int TT_TEXT =   1;

    /** Token token type of see nextToken()<br>
     * indicates that HTML tag are read.
     */
    public final static int TT_TAG =    2;

    /** Token token type of see nextToken()<br>
     * indicates that HTML tag comments are read.
     */
    public final static int TT_COMMENT =3;

    /* Default buffer size used for charset detection. */
    static final int MAX_LENGTH = 1024 * 1024;

    //

    /** After a call to the nextToken method, this field contains
     * the type of the token just read.
     * see {@link #nextToken()}.
     */
    public int ttype = TT_EOF;

    /** If the current token is a word token, this field contains a
     * string giving the characters of the token. Otherwise, the name
     * is null.
     */
    public String sval;

    /** If the current token is a HTML tag token, this field contains a
     * identifier of the token. Otherwise, the tag is null.
     * If current token is a non-HTML tag token, tag is an instance of
     * UnknownTag.
     */
    public HTML.Tag tag;

    /** If the current token is a HTML tag token, this field contains
     * whether a end-tag token. Otherwaise, the field is false.
     */
    public boolean isEndTag;

    /** If the current token is a HTML tag token, this field contains
     * whether a XHTML tag token. Otherwaise, the field is false.
     */
    public boolean isXTag;

    /** If the current token is a comment token
     * AND IS A REGULAR COMMENT (&lt;!-- ... --&gt;), this field is true.
     * Otherwise, the field is false.
     */
    public boolean isRegularComment;

    /** If the current token is a HTML tag token, this field contains
     * attribute table (AttributeSet) of HTML tag attribute.
     * Otherwaise, the table is null.
     * Keys of attributes not known to HTML.Attribute are
     * instances of UnknownAttribute.
     */
    public Hashtable<Object, String> attrs;

    /** Class of non-HTML tag attribute. */
    public class UnknownAttribute {
        private String _name;

        public UnknownAttribute(String id) {
            _name = id;
        }

        @Override
        public boolean equals(Object obj) {
            // Equal to another UnknownAttribute with the same name, and also to a String holding
            // the name.
            if (obj instanceof UnknownAttribute)
                return _name.equals(obj.toString());
            else
                return _name.equals(obj);
        }

        @Override
        public String toString() {
            return _name;
        }
    }

    //

    int _textType = -1;
    int _pushBackType = -1;

    Reader _reader;
    boolean _spaceToken = true;
    StringBuffer _sb = new StringBuffer();
    int _size;
    int _pushBackChar = -1;
    int _pushBackToken;

    /** Constants of HTML tag attributes name.
     * These are not defined by HTMLSpec of Java.
     * So each HTML tag of these have specific identifier.
     */
    public UnknownAttribute  SUMMARY = new UnknownAttribute("summary");

    /** Hashtable of non-HTML tag attributes. */
    Hashtable<String, UnknownAttribute> _hUnknownAttr;

    /**
     * Creates a HTML tokenizer that parses the given character stream.
     *
     * @param reader the character stream to parse.
     */
    public HTMLTokenizer(Reader reader) {
        createAttributes();
        _reader = new BufferedReader(reader);
    }

    /**
     * Creates a HTML tokenizer that parses the given input stream.
     *
     * @param ins the input stream to parse.
     * @param checkCharset whether checks charset in META tag or not.
     */
    public HTMLTokenizer(InputStream ins, boolean checkCharset)
            throws IOException {
        this(ins, checkCharset, MAX_LENGTH);
    }

    /**
     * Creates a HTML tokenizer that parses the given input stream.
     *
     * @param ins the input stream to parse.
     * @param checkCharset whether checks charset in META tag or not.
     * @param size the size of buffer.
     */
    public HTMLTokenizer(InputStream ins, boolean checkCharset, int size)
            throws IOException {
        createAttributes();
        if (!ins.markSupported())
            ins = new BufferedInputStream(ins);
        // Twice the buffer size becomes the mark limit for comments; 0 leaves MAX_LENGTH in force.
        _size = 2 * size;

        if (checkCharset) {
            String charset = null;
            // The probe below reads through an InputStreamReader and BufferedReader, which pull
            // bytes ahead of the tokens. The reset at 236 works only while fewer bytes than this
            // have been consumed: 1048576 by default, or 2 * size when that is larger.
            ins.mark(Math.max(MAX_LENGTH, size * 2));
            // The first two bytes form one big-endian value; 0xFEFF or 0xFFFE is a UTF-16
            // byte-order mark in either order. A stream shorter than two bytes yields -1 and
            // matches nothing.
            int magic = (ins.read() << 8) | ins.read();
            if (magic == 0xfeff || magic == 0xfffe) {
                charset = "Unicode";
            } else if (magic == 0xefbb && ins.read() ==  0xbf) {
                charset = "UTF-8";
            } else {
                ins.reset();
                // search charset from META tag in HEAD
                _reader = new BufferedReader(new InputStreamReader(ins));
                // Scans with the platform default charset until the first META whose content holds
                // "charset=", or until any BODY tag, start or end. The match is case-sensitive and
                // takes the rest of the value: "text/html; charset=Shift_JIS" gives "Shift_JIS".
                while (nextToken() != HTMLTokenizer.TT_EOF) {
                    if (ttype == HTMLTokenizer.TT_TAG) {
                        if (tag == HTML.Tag.META) {
                            String key = "charset=";
                            String aval = attrs.get(HTML.Attribute.CONTENT);
                            if (aval != null) {
                                int i = aval.indexOf(key);
                                if (i >= 0) {
                                    charset = aval.substring(
                                        i + key.length()).trim();
                                    String lcharset = charset.toLowerCase();
                                    // Any name containing both "shift" and "jis", such as
                                    // "Shift_JIS", is decoded as CP932.
                                    if (lcharset.indexOf("shift") >= 0 &&
                                        lcharset.indexOf("jis") >= 0) {
                                        charset = "CP932";
                                    }
                                    break;
                                }
                            }
                        } else if (tag == HTML.Tag.BODY) {
                            break;
                        }
                    }
                }
            }
            // Rewinds to the first byte in every branch, so the mark bytes and everything the
            // probe read are decoded again by the final reader.
            ins.reset();

            if (charset == null)
                _reader = new BufferedReader(new InputStreamReader(ins));
            else
                _reader = new BufferedReader(
                    new InputStreamReader(ins, charset));
            // Clears what the probe left so the caller sees a fresh tokenizer. _pushBackChar is
            // already -1 here, because the probe stops only on a tag (which consumes the
            // pushed-back character) or on EOF.
            ttype = TT_EOF;
            sval = null;
            tag = null;
            attrs = null;
            isEndTag = false;
            isXTag = false;
            isRegularComment = false;
            _textType = -1;
            _pushBackType = -1;
        } else {
            _reader = new BufferedReader(new InputStreamReader(ins));
        }
    }

    /** Creates hashtables of unknown HTML tags and attributes.
     */
    void createAttributes() {
        // SUMMARY is registered first so that parseAttributes returns this very instance for
        // "summary", and callers can use it as a key into attrs.
        _hUnknownAttr = new Hashtable<String, UnknownAttribute>();
        _hUnknownAttr.put(SUMMARY._name, SUMMARY);
    }

    /** Returns an attribute of unknown HTML tag. */
    public UnknownAttribute getUnknownAttribute(String name) {
        // Returns null for a name not yet seen in any parsed tag.
        return _hUnknownAttr.get(name);
    }

    /** Returns string of HTMLTokenizer contents. */
    @Override
    public String toString() {
        String name = HTMLTokenizer.class.getName();
        return name.substring(name.lastIndexOf('.') + 1)
            + "[ ttype "
            + (ttype == TT_SPACE ? "TT_SPACE"
                : ttype == TT_TEXT ? "TT_TEXT"
                : ttype == TT_TAG ? "TT_TAG"
                : ttype == TT_COMMENT ? "TT_COMMENT"
                : "Unknown") + "(" + ttype + ") "
            + "sval (" + sval + ") "
            + "tag (" + tag + ") "
            + "isEndTag " + isEndTag + ": "
            + "isXTag " + isXTag + ": "
            + "isRegularComment " + isRegularComment + " "
            + "]";
    }

    // TT_TEXT - (space* t)* space*
    /** Do not skip continuous spaces.
     * If this method is called, nextToken method tokenizes spaces as a TT_SPACE
     * token. This method is defaulted true, i.e. spaces are distinguished
     * as a TT_SPACE token.
     * @param flag Set true if a spaces allowed.
     * @see #nextToken
     * @see #TT_SPACE
     */
    public void spaceToken(boolean flag) {
        // With false, whitespace runs before text are skipped. Spaces inside text then stay part
        // of the TT_TEXT token, which ends only at '<' or EOF.
        _spaceToken = flag;
    }

    /** Pushes back the last token.
     */
    public void pushBack() {
        // Holds one token only. Pushing back TT_EOF has no effect, because -1 also marks an empty
        // slot.
        _pushBackType = ttype;
    }

    /** Parses the next token from the associated input stream.
     *
     * @return the value of the ttype field.
     */
    public int nextToken() throws IOException {
        // A pushed-back token is replayed without reading or clearing any field, so sval, tag and
        // attrs still describe it.
        if (_pushBackType != -1) {
            int ptok = _pushBackType;
            _pushBackType = -1;
            return ptok;
        }

        Reader reader = _reader;
        StringBuffer sb = _sb;
        int c;

        do {
            if (_pushBackChar == -1) {
                c = reader.read();
            } else {
                c = _pushBackChar;
                _pushBackChar = -1;
            }
            // Cleared on every pass because a skipped space run loops back here.
            sb.setLength(0);
            sval = null;
            tag = null;
            attrs = null;
            isEndTag = false;
            isXTag = false;
            isRegularComment = false;

            if (c < 0) {
                ttype = TT_EOF;
                return ttype;
            }
            if (Character.isWhitespace(c)) {
                sb.append((char)c);
                do {
                    c = reader.read();
                    // Character.isWhitespace(-1) is false, so EOF also ends the run, and -1 is
                    // pushed back for the next pass to report.
                    if (!Character.isWhitespace(c)) {
                        _pushBackChar = c;
                        // Only text and space tokens set _textType; tags and comments leave it. A
                        // space run is returned only when _spaceToken is true and no space token
                        // has come since the last text token. Otherwise the run is dropped and
                        // scanning goes on.
                        if (_spaceToken && _textType != TT_SPACE) {
                            sval = sb.toString();
                            _textType = TT_SPACE;
                            ttype = TT_SPACE;
                            return ttype;
                        }
                        break;
                    }
                    sb.append((char)c);
                } while (true);
                continue;
            }
            if (c == '<') {
                sb.append((char)c);
                c = reader.read();

                int tagEnd = -1;

                if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                    sb.append((char)c);
                    int bc = 0;

                    do {
                        c = reader.read();
                        // The first whitespace fixes where the name ends; tagEnd indexes sb, whose
                        // slot 0 holds '<'. For "<a href=x>", tagEnd is 2, the name is "a" and
                        // sval is " href=x".
                        if (tagEnd < 0 && Character.isWhitespace(c)) {
                            tagEnd = sb.length();
                        } else if (c == '>') {
                            // For "<br/>", sb is "<br/" and tagEnd 4, so the name drops the '/'
                            // and is "br". For "<br />", the name is "br" and sval is " /". isXTag
                            // is set in both cases.
                            if (tagEnd < 0)
                                tagEnd = sb.length();
                            // a trailing '/' is part of the name only when no space preceded it
                            String name = sb.substring(
                                                1, (bc == '/' && tagEnd == sb.length())
                                                               ? tagEnd - 1
                                                               : tagEnd)
                                            .toLowerCase();
                            tag = HTML
                                .getTag(name);
                            if (tag == null)
                                tag = new HTML.UnknownTag(name);
                            if (bc == '/')
                                isXTag = true;
                            sval = sb.substring(tagEnd);
                            parseAttributes(sval, sb);
                            ttype = TT_TAG;
                            return ttype;
                        } else if (c == '"' || c == '\'') {
                            // Everything up to the matching quote is kept, so a '>' inside a
                            // quoted value does not end the tag. The closing quote then falls
                            // through to bc and the append below.
                            int lit = c; // remember closing quote
                            sb.append((char)c);
                            while ((c = reader.read()) != lit) {
                                // EOF inside a tag returns the partial "<..." text trimmed as
                                // TT_TEXT with no tag. -1 is pushed back so the next call returns
                                // TT_EOF.
                                if (c < 0) {
                                    _pushBackChar = c;
                                    sval = sb.toString().trim();
                                    _textType = TT_TEXT;
                                    ttype = TT_TEXT;
                                    return ttype;
                                }
                                sb.append((char)c);
                            }
                        } else if (c < 0) {
                            _pushBackChar = c;
                            sval = sb.toString().trim();
                            _textType = TT_TEXT;
                            ttype = TT_TEXT;
                            return ttype;
                        }
                        bc = c;
                        sb.append((char)c);
                    } while (true);
                } else if (c == '/') {
                    sb.append((char)c);
                    do {
                        c = reader.read();
                        // The first whitespace fixes the name end, even right after "</", so "</
                        // a>" yields an empty name and an UnknownTag. End tags get no attribute
                        // parsing, so attrs stays null.
                        if (tagEnd >= 0 || !Character.isWhitespace(c)) {
                            if (c == '>') {
                                if (tagEnd < 0)
                                    tagEnd = sb.length();
                                // Index 2 skips "</"; "</td>" gives "td".
                                String name = sb.substring(2, tagEnd)
                                                .toLowerCase();
                                tag = HTML
                                    .getTag(name);
                                if (tag == null) {
                                    tag = new HTML.UnknownTag(name);
                                }
                                isEndTag = true;
                                sval = sb.substring(tagEnd);
                                ttype = TT_TAG;
                                return ttype;
                            } else if (c < 0) {
                                _pushBackChar = c;
                                sval = sb.toString().trim();
                                _textType = TT_TEXT;
                                ttype = TT_TEXT;
                                return ttype;
                            }
                        } else {
                            tagEnd = sb.length();
                        }
                        sb.append((char)c);
                    } while (true);
                } else if (c == '!') {
                    boolean isRegular = false;
                    sb.append((char)c);
                    c = reader.read();
                    if (c == '-') {
                        sb.append((char)c);
                        c = reader.read();
                        if (c == '-') {
                            sb.append((char)c);
                            isRegular = true;
                            c = reader.read();
                        }
                    }
                    do {
                        if (c == '>') {
                            if (isRegular) {
                                if (tagEnd < 0) {
                                    // The first '>' inside a "<!--" comment marks the reader here.
                                    // If EOF comes before "-->", reset rewinds to just after this
                                    // '>' and the comment is cut there. The mark limit is at least
                                    // MAX_LENGTH. The default stream constructor gives _size 2 *
                                    // 1048576 = 2097152 characters, and reading more than that
                                    // before EOF makes reset throw.
                                    reader.mark(Math.max(MAX_LENGTH,
                                            _size));
                                    tagEnd = sb.length();
                                }
                            } else {
                                // sval drops the leading '<', and the '>' is never appended:
                                // "<!DOCTYPE html>" gives "!DOCTYPE html".
                                sval = sb.substring(1);
                                ttype = TT_COMMENT;
                                return ttype;
                            }
                        } else if (c == '-' && isRegular) {
                            sb.append((char)c);
                            c = reader.read();
                            if (c == '-') {
                                sb.append((char)c);
                                c = reader.read();
                                if (c == '>') {
                                    isRegularComment = true;
                                    // "<!-- x -->" gives "!-- x --".
                                    sval = sb.substring(1);
                                    ttype = TT_COMMENT;
                                    return ttype;
                                }
                            }
                            // Sends EOF back to the loop head so the c < 0 branch handles it
                            // instead of appending it as a character.
                            if (c < 0)
                                continue;
                        } else if (c < 0) {
                            if (tagEnd >= 0) {
                                reader.reset();
                                sval = sb.substring(1, tagEnd);
                                ttype = TT_COMMENT;
                                return ttype;
                            }
                            // No '>' was seen, so the whole text from '<' is returned as TT_TEXT.
                            _pushBackChar = c;
                            sval = sb.toString().trim();
                            _textType = TT_TEXT;
                            ttype = TT_TEXT;
                            return ttype;
                        }
                        sb.append((char)c);
                        c = reader.read();
                    } while (true);
                } else {
                    // '<' followed by anything but a letter, '/' or '!' starts ordinary text, e.g.
                    // "< 3".
                    sb.append((char)c);
                    do {
                        c = reader.read();
                        // Whitespace ends text only in space-token mode; '<' and EOF always do.
                        // The stopping character is pushed back.
                        if ((_spaceToken && Character.isWhitespace(c))
                                || c == '<' || c < 0) {
                            _pushBackChar = c;
                            break;
                        }
                        sb.append((char)c);
                    } while (true);
                    sval = sb.toString().trim();
                    _textType = TT_TEXT;
                    ttype = TT_TEXT;
                    return ttype;
                }
            } else {
                sb.append((char)c);
                do {
                    c = reader.read();
                    if ((_spaceToken && Character.isWhitespace(c)) || c == '<' || c < 0) {
                        _pushBackChar = c;
                        break;
                    }
                    sb.append((char)c);
                } while (true);
                sval = sb.toString().trim();
                _textType = TT_TEXT;
                ttype = TT_TEXT;
                return ttype;
            }
        } while (true);
    }

    /**
     * Reads the text after the tag name. A name must start with an ASCII letter and ends at '=',
     * whitespace or the end; other characters such as '/' are skipped. Names are lower-cased and
     * values kept as written: ` href="a b" checked` gives "a b" and "". With no attributes attrs
     * stays null, and a repeated name keeps its last value.
     */
    void parseAttributes(String value, StringBuffer sb) {
        char[] ach = value.toCharArray();
        int len = ach.length;
        Hashtable<Object, String> hash = null;
        for (int i = 0; i < len; i++) {
            char ch = ach[i];
            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                int tagBegin = i;
                i++;
                do {
                    if (i >= len || ach[i] == '=' || Character.isWhitespace(ach[i])) {
                        int tagEnd = i;
                        String aval = "";
                        // Spaces around '=' are allowed. Without '=', the value is "" and scanning
                        // resumes at the name's end.
                        if ((i = skipSpace(ach, i)) >= 0 && ach[i] == '='
                                && (i = skipSpace(ach, i + 1)) >= 0) {
                            int ti;
                            if (ach[i] == '"' || ach[i] == '\'') {
                                ti = i + 1;
                                // A missing closing quote takes the value to the end of the text.
                                i = value.indexOf(ach[i], ti);
                                if (i < 0)
                                    i = len;
                            } else {
                                ti = i;
                                i++;
                                for (; i < len && !Character.isWhitespace(ach[i]); i++);
                            }
                            aval = new String(ach, ti, i - ti);
                        } else {
                            i = tagEnd;
                        }
                        String aname = new String(ach, tagBegin, tagEnd
                            - tagBegin).toLowerCase();
                        // Unknown names are cached for the life of this tokenizer, so every tag
                        // with that name gets the same key object.
                        Object attr = HTML.getAttributeKey(aname);
                        if (attr == null) {
                            attr = _hUnknownAttr.get(aname);
                            if (attr == null) {
                                attr = new UnknownAttribute(aname);
                                _hUnknownAttr.put(aname, (UnknownAttribute)attr);
                            }
                        }
                        if (hash == null)
                            hash = new Hashtable<Object, String>();
                        hash.put(attr, aval);
                        break;
                    }
                    i++;
                } while (true);
            }
        }

        attrs = hash;
    }

    // utilities that methods for simple search token or HTML tags.

    public int findToken(int ttype) throws IOException {
        // Returns TT_EOF if the stream ends before a token of that type.
        do {
            if (nextToken() == TT_EOF)
                return TT_EOF;
        } while (this.ttype != ttype);
        return this.ttype;
    }

    public int findTag(HTML.Tag tag) throws IOException {
        // Finds start tags only.
        return findTag(tag, false);
    }

    /**
     * Tags compare by identity, and each unknown tag is a new object, so only tags known to
     * HTML.getTag can match.
     */
    public int findTag(HTML.Tag tag, boolean isEndTag) throws IOException {
        do {
            if (nextToken() == TT_EOF)
                return TT_EOF;
        } while (ttype != TT_TAG || this.tag != tag || isEndTag != this.isEndTag);
        return ttype;
    }

    /**
     * Start and end tags both match here. A non-null attr also requires that attribute, which
     * excludes end tags since their attrs is null.
     */
    public int findTag(HTML.Tag tag, HTML.Attribute attr) throws IOException {
        do {
            if (nextToken() == TT_EOF)
                return TT_EOF;
        } while (ttype != TT_TAG
            || this.tag != tag
            || (attr != null && (attrs == null || attrs.get(attr) == null)));
        return ttype;
    }

    /**
     * Index of the first non-whitespace character at or after index, or -1.
     */
    static int skipSpace(char[] ach, int index) {
        int len = ach.length;
        for (; index < len; index++)
            if (!Character.isWhitespace(ach[index]))
                return index;
        return -1;
    }

    static int toSpace(char[] ach, int index) {
        int len = ach.length;
        for (; index < len; index++)
            if (Character.isWhitespace(ach[index]))
                return index;
        return -1;
    }

    public static void main(String[] args) {
        boolean IS_URL = true; // ('http', 'file', 'ftp')
        boolean IS_READER = false;
        if (args.length == 0) {
            System.err.println("file-path nothing!");
            System.exit(1);
        }

        try {
            HTMLTokenizer tok = null;
            BufferedInputStream bis = null;
            BufferedReader br = null;

            if (IS_URL) {
                bis = new BufferedInputStream(
                        new URL(args[0]).openStream());
                // Size 0 keeps the mark limits at MAX_LENGTH. IS_URL is fixed to true, so the
                // argument must be a URL.
                tok = new HTMLTokenizer(bis, true, 0);
            } else {
                if (IS_READER) {
                    br = new BufferedReader(new FileReader(args[0]));
                    tok = new HTMLTokenizer(br);
                } else {
                    bis = new BufferedInputStream(
                            new FileInputStream(new File(args[0])));
                    tok = new HTMLTokenizer(bis, true, 0);
                }
            }

            int cnt = 0;
            while (tok.nextToken() != HTMLTokenizer.TT_EOF) {
                System.out.println(tok);
                if (tok.ttype == HTMLTokenizer.TT_TAG) {
                    cnt++;
                    if (tok.tag == null) {
                        System.err.println(cnt + ": tag not found!");
                    } else {
                        if (tok.tag instanceof HTML.UnknownTag) {
                            System.err.println(cnt + ": unknown tag found! " + tok.tag);
                        } else if (!tok.isEndTag && tok.attrs != null) {
                            Enumeration<Object> keys = tok.attrs.keys();
                            int j = 1;
                            while (keys.hasMoreElements()) {
                                Object key = keys.nextElement();
                                String val = tok.attrs.get(key);
                                System.out.println(cnt + ": " + tok.tag + ": attr " + (j) + ": " + key + ": " + val);
                                j++;
                            }
                        }
                    }
                } else if (tok.tag != null) {
                    System.err.println("not tag found! " + tok.tag);
                }
            }
            if (bis != null)
                bis.close();
            if (br != null)
                br.close();
            System.exit(0);
        } catch (java.io.IOException ex) {
            ex.printStackTrace();
        }
        // Reached only after an IOException, since success exits at 695.
        System.exit(1);
    }
}
