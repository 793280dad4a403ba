// Stand-in for the AndEngine engine (no GL): a modifier an entity runs on itself each frame.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
}
