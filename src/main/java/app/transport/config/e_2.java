/*
 * Wraps one of two reads on the store's event store for a context as a unit whose result i
 * returns: kind 0 yields a Boolean, and every other kind value falls to the Iterable read.
 */
package app.transport.config;

import dg.l_2;

public final class e_2 implements eg.a_2 {
	public final int a;
	public final h_2 b;
	public final xf.i_2 c;

	public e_2(h_2 store, xf.i_2 context, int kind) {
		this.a = kind;
		this.b = store;
		this.c = context;
	}

	// The kind selects which query runs on the event store
	@Override
	public final Object i() {
		int kind = this.a;
		xf.i_2 context = this.c;
		h_2 store = this.b;
		switch (kind) {
			case 0: {
				l_2 eventStore = (l_2) store.c;
				return ((Boolean) eventStore.c(new dg.f_2(eventStore, context, 0))).booleanValue();
			}
			default: {
				l_2 eventStore = (l_2) store.c;
				return (Iterable) eventStore.c(new dg.f_2(eventStore, context, 1));
			}
		}
	}
}
