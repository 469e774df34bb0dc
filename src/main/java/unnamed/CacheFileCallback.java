package unnamed;

import java.io.File;
import java.io.FileInputStream;

public class CacheFileCallback implements com.umeng.analytics.h.b {

	final u.aly.y owner;

	public CacheFileCallback(u.aly.y owner) {
		this.owner = owner;
	}

	@Override
	public void c(File cacheFile) {
		u.aly.y.b(owner).k();
	}

	@Override
	public boolean b(File cacheFile) {

		try {
			FileInputStream fis = null;
			byte[] buf;
			try {
				fis = new FileInputStream(cacheFile);
				buf = u.aly.cd.b(fis);
			} finally {
				u.aly.cd.c(fis);
			}
			byte[] decoded = u.aly.y.a(owner).a(buf);
			final int result = decoded == null ? 1 : u.aly.y.a(owner, decoded);
			if (result == 2) {
				if (u.aly.y.b(owner).m()) {
					u.aly.y.b(owner).l();
				}
			}
			return u.aly.y.c(owner) ? true : result == 1 ? false : true;
		} catch (Exception ioe) {

		}
		return false;
	}

	@Override
	public void a(File cacheFile) {
		
	}

}
