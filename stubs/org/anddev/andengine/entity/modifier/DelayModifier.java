// Stand-in for the AndEngine engine (no GL): does nothing to the entity for a while.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, 0, 0, null);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pValue) {
	}
}
