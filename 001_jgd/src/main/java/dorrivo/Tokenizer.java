package dorrivo;

/**
 * 
 * Tokenizer: splits a given string into words
 * will identify html mark
 *
 */
public class Tokenizer {
	
	/**
	 * splits the String into tokens and returns them
	 * separated by spaces.
	 */
	
	public static String process(String in) {
		
		
		String output = "";			// output string
		int i, j;
		j = 0;
		boolean isQuote = false;	// handle 'xxx'
		boolean isXmlPrefix = false;	// handle &aaa;

		// pad with two spaces so that look-behind and look-ahead stay in bounds
		in = in.trim();
		in = "  " + in + "  ";
		// j marks the start of the pending word; cases flush in.substring(j, i) and move j past
		// the consumed characters.
		char[] input = in.toCharArray();
		for (i=0;i<input.length;i++) {
			
			
			switch ( input[i] ) {
				// An ampersand after a space starts an entity such as &amp; kept whole up to the
				// ';'; elsewhere it is split off.
				case '&':	if ( input[i-1] == ' ' ) {	// &
							isXmlPrefix = true;
						} else {
							output += (in.substring(j, i) + " ");	// word &
							output += (in.substring(i, i+1) + " " );	//&begin
						
							j = i+1;
						}
						break;

				case ';':	if ( isXmlPrefix ) {
						output += (in.substring(j, i+1) + " ");
						isXmlPrefix = false;	// the entity ends here
					
						} else {
							output += (in.substring(j, i) + " ");
						
							output += (in.substring(i, i+1) + " ");
						
						}
						j = i+1;
						break;

				case '>':
				case '(':
				case ')':
				case '?':
				case '<':
				
				
				case '-':
				
				
				case '!':
				case '"':
				case ':':

				case '.':
				
					output += (in.substring(j, i) + " ") + (in.substring(i, i+1) + " ");
					
						
					j = i+1;
					break;

				// A comma between digits is dropped without a space, joining the number: "1,000"
				// becomes "1000".
				case ',':	if (input[i-1]>='0' && input[i-1]<='9' && input[i+1]>='0' && input[i+1]<='9') {
							output += in.substring(j, i);
							
							j = i+1;
							break;
						} else {
							output += (in.substring(j, i) + " ") + (in.substring(i, i+1) + " ");
							
						
								j = i+1;
								break;
						}

				// Skips empty tokens from runs of spaces.
				case ' ':	if ( j != i )
							output += (in.substring(j, i) + " ");
						
						j = i+1;
						break;

				case '\'':	if ( input[i-1] == ' ' ) {	// begin case
							isQuote = true;
							output += (in.substring(j, i)+ " ") + (in.substring(i, i+1) + " ");
							j = i+1;
							break;
						} else if ( isQuote && input[i+1] == ' ' ) {	// end
							isQuote = false;
							output += (in.substring(j, i) + " ") + (in.substring(i, i+1) + " ");
						
							j = i+1;
							break;
						} else if ( (input[i-1] == 's' || input[i-1] == '>') && input[i+1] == ' ') {	// y' case
							output += (in.substring(j, i) + " ") + (in.substring(i, i+1) + " ");
						
							j = i+2;
							i++;
							break;
						} else if ( input[i+1] == 's' && input[i+2] == ' ' ) {	// 's
							output += (in.substring(j, i) + " ");
						
							output += (in.substring(i, i+2) + " ");
							
							j = i+3;
							i += 2;
							break;
						} else if ( input[i+1] == 't' && input[i+2] == ' ' && input[i-1] == 'n' ) {
							if ( input[i-3] == 'c' && input[i-2] == 'a' ) {
								// can't
								output += (in.substring(j, i) + " ");
								
								output += (in.substring(i-1, i+2) + " ");
						
							} else {	// doesn't don't
								output += (in.substring(j, i-1) + " ");
							
								output += (in.substring(i-1, i+2) + " ");
								
							}
							j = i+3;
							i += 2;
							break;
						} else if ( input[i+1] >= 'a' ) {	// plural or y' suffix
							output += (in.substring(j, i) + " ");
							j = i;
							break;
						} else {
							// case '?
							break;
						}

				default:	if ( !Character.isLetterOrDigit( input[i] ) ) {
							output += (in.substring(j, i) + " ") + (in.substring(i, i+1) + " ");
							
						
							j = i+1;
						}
						break;
			} // end switch
			
		} // end for

		// The padded input ends in spaces, so j normally equals i here; a remainder starting in
		// the last two positions is dropped.
		if( i != j ) {
			
			if ( j >= input.length -2 ) {	// reach end
				
				
			} else {
				output += (in.substring(j, i) + " ");
			
			}
		}

		
		return output;
	} // end process()

	
} // end class Tokenizer
