package unnamed;

public class OwnerStopTask extends com.umeng.analytics.g {
	final u.aly.l owner;

	public OwnerStopTask(u.aly.l owner) {
		this.owner = owner;
	}

	@Override
	public void a() {
		u.aly.l.a(owner).c();
	}

}
