/*
 * Checks HTMLTokenizer on a small string and on raw bytes. nextToken returns one token type per
 * call and leaves the details in fields such as tag, attrs, sval and the end-tag and self-closing
 * flags.
 */
package rabbit.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.StringReader;

import javax.swing.text.html.HTML;

import org.junit.Test;

public class HTMLTokenizerTest {

	@Test
	public void tokenizesTagsAttributesTextAndComments() throws Exception {
		HTMLTokenizer tok = new HTMLTokenizer(new StringReader(
			"<table class=\"t\" summary='a b'><!-- c --><td>x y</td><br/></table>"));
		assertEquals(HTMLTokenizer.TT_TAG, tok.nextToken());
		assertEquals(HTML.Tag.TABLE, tok.tag);
		assertEquals("t", tok.attrs.get(HTML.Attribute.CLASS));
		// summary is not a predefined HTML.Attribute, so its value is keyed by the object from
		// getUnknownAttribute; quoting with single quotes still keeps the space in a b.
		assertEquals("a b", tok.attrs.get(tok.getUnknownAttribute("summary")));
		assertEquals(HTMLTokenizer.TT_COMMENT, tok.nextToken());
		assertTrue(tok.isRegularComment);
		assertEquals(HTMLTokenizer.TT_TAG, tok.nextToken());
		assertEquals(HTML.Tag.TD, tok.tag);
		assertEquals(HTMLTokenizer.TT_TEXT, tok.nextToken());
		assertEquals("x", tok.sval);
		// Whitespace inside text becomes its own TT_SPACE token, so x y yields a text, a space and
		// a text token.
		assertEquals(HTMLTokenizer.TT_SPACE, tok.nextToken());
		assertEquals(HTMLTokenizer.TT_TEXT, tok.nextToken());
		assertEquals("y", tok.sval);
		tok.nextToken();
		assertTrue(tok.tag == HTML.Tag.TD && tok.isEndTag);
		tok.nextToken();
		// The self-closing br sets isXTag without setting isEndTag.
		assertTrue(tok.tag == HTML.Tag.BR && tok.isXTag && !tok.isEndTag);
		tok.nextToken();
		assertTrue(tok.tag == HTML.Tag.TABLE && tok.isEndTag);
		assertEquals(HTMLTokenizer.TT_EOF, tok.nextToken());
	}

	@Test
	public void readsInTheCharsetOfTheMetaTag() throws Exception {
		byte[] page = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=Shift_JIS\"></head><body>合計</body>"
			.getBytes("Shift_JIS");
		// The page is encoded in Shift_JIS, and with true passed the text decodes correctly, so
		// the charset in the meta tag is applied. findToken skips ahead to the next token of the
		// given type.
		HTMLTokenizer tok = new HTMLTokenizer(new ByteArrayInputStream(page), true);
		assertEquals(HTMLTokenizer.TT_TEXT, tok.findToken(HTMLTokenizer.TT_TEXT));
		assertEquals("合計", tok.sval);
	}
}
