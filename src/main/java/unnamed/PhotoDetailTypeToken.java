/*
 * Gson type token that captures PhotoDetailLeftData as the target type for deserialization; it
 * also holds the activity reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.half.model.PhotoDetailLeftData;

public class PhotoDetailTypeToken extends TypeToken<PhotoDetailLeftData> {
	final PhotoDetailActivity_v4 activity;

	public PhotoDetailTypeToken(PhotoDetailActivity_v4 activity) {
		super();
		this.activity = activity;
	}
}
