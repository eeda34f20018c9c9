// Stand-in for Minecraft's AttributeMap (not the real game): a living entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.values().forEach((a, v) -> instances.put(a, new AttributeInstance(a, v)));
    }

    public AttributeInstance getInstance(Attribute a) { return instances.get(a); }

    public ListTag save() {
        ListTag list = new ListTag();
        for (AttributeInstance i : instances.values()) {
            CompoundTag t = new CompoundTag();
            // The game names entries by registry key and also saves modifiers, but here only the
            // description id and base value are written.
            t.m_128359_("Name", i.getAttribute().getDescriptionId());
            t.putDouble("Base", i.getBaseValue());
            list.add(t);
        }
        return list;
    }

    public void load(ListTag list) {
        for (int n = 0; n < list.size(); n++) {
            CompoundTag t = list.m_128728_(n);
            for (AttributeInstance i : instances.values())
                if (i.getAttribute().getDescriptionId().equals(t.m_128461_("Name"))) i.m_22100_(t.getDouble("Base"));
        }
    }
}
