/*
 * Shared constants: the accepted image file extensions, an album name, and grid column count and
 * padding.
 */
package selvibex.cutout.baackground.mywork;

import java.util.Arrays;
import java.util.List;

public class AppConstant {

	public static final List<String> FILE_EXTN = Arrays.asList("jpg", "jpeg",
			"png");

	public static final String PHOTO_ALBUM = "Background Changer";
	public static final int NUM_OF_COLUMNS = 3;
	public static final int GRID_PADDING = 8;

}
