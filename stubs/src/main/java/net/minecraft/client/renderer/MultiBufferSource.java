// Stand-in for Minecraft's MultiBufferSource (not the real game): hands out buffers per render type; BufferSource records the draws.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public interface MultiBufferSource {
    /** getBuffer. */
    VertexConsumer m_6299_(RenderType type);

    /**
     * Records every draw as a Batch: one per run of the same render type, as the game's immediate
     * source switches buffers. endBatch() hands the batches to the sink (e.g. a painter) and clears them.
     */
    class BufferSource implements MultiBufferSource {
        private final List<Batch> batches = new ArrayList<>();
        private final Consumer<Batch> sink;

        public BufferSource() {
            this(batch -> {});
        }

        public BufferSource(Consumer<Batch> sink) {
            this.sink = sink;
        }

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            if (!batches.isEmpty() && batches.get(batches.size() - 1).type == type) {
                return batches.get(batches.size() - 1);
            }
            Batch batch = new Batch(type);
            batches.add(batch);
            return batch;
        }

        /** The batches drawn since the last endBatch, in order. */
        public List<Batch> batches() {
            return Collections.unmodifiableList(batches);
        }

        public void endBatch() {
            batches.forEach(sink);
            batches.clear();
        }
    }

    /** The faces drawn with one render type. */
    final class Batch implements VertexConsumer {
        private final RenderType type;
        private final List<Quad> quads = new ArrayList<>();

        Batch(RenderType type) {
            this.type = type;
        }

        @Override
        public void quad(Vector3f[] corners, float[] uv, int light, int overlay, float r, float g, float b, float a) {
            quads.add(new Quad(corners, uv, new float[] {r, g, b, a}));
        }

        public ResourceLocation texture() {
            return type.texture();
        }

        public List<Quad> quads() {
            return Collections.unmodifiableList(quads);
        }

        /** Smallest corner over every face drawn (the batch's box is min() to max()). */
        public Vector3f min() {
            Vector3f min = new Vector3f(Float.POSITIVE_INFINITY);
            quads.forEach(q -> { for (Vector3f c : q.corners()) min.min(c); });
            return min;
        }

        public Vector3f max() {
            Vector3f max = new Vector3f(Float.NEGATIVE_INFINITY);
            quads.forEach(q -> { for (Vector3f c : q.corners()) max.max(c); });
            return max;
        }

        public Vector3f size() {
            return max().sub(min());
        }
    }

    /** One face: corners after the pose, uv = u0, v0, u1, v1 in texture fractions, rgba tint. */
    record Quad(Vector3f[] corners, float[] uv, float[] rgba) {}
}
