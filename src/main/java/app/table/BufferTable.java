/*
 * Reads offsets from a ByteBuffer table and builds ids made of a prefix plus a number. buffer
 * holds a ByteBuffer after init but a prefix String after the three-argument constructor. So
 * getSlot and indirect need init, and generateNewId2 needs that constructor. That constructor
 * leaves vtableLength at Integer.MIN_VALUE, so getId throws until generateNewId2 runs.
 */
package app.table;

import java.nio.ByteBuffer;

public class BufferTable {
  public int tablePos;
  public Object idString;
  public Object buffer;
  public int vtableLength;
  public int rootOffset;

  public BufferTable() {
    // Share one lazily created default instance.
    if (TableSupport.defaultInstance == null) {
      TableSupport.defaultInstance = new TableSupport();
    }
    idString = TableSupport.defaultInstance;
  }


 public BufferTable(int idValue, int rootOffset, int tablePos) {
    this.buffer = idValue != Integer.MIN_VALUE ? String.valueOf(idValue) + "/" : "";
    this.rootOffset = rootOffset;
    this.tablePos = tablePos;
    this.vtableLength = Integer.MIN_VALUE;
    this.idString = "";
}

// Reads a 16-bit entry after tablePos, or 0 when the index is past vtableLength.
public int getSlot(int index) {
    return index < vtableLength ? ((ByteBuffer) buffer).getShort(tablePos + index) : 0;
}

public void init(int i, ByteBuffer byteBuffer) {
    buffer = byteBuffer;
    if (byteBuffer != null) {
      rootOffset = i;
      // The int stored at i is subtracted from i to find the table start, whose first short
      // becomes vtableLength.
      tablePos = i - byteBuffer.getInt(i);
      vtableLength = byteBuffer.getShort(tablePos);
    } else {
      rootOffset = 0;
      tablePos = 0;
      vtableLength = 0;
    }
  }

  public int indirect(int index) {
    // Follows the int at rootOffset+index as an offset relative to its own position.
    return ((ByteBuffer) buffer).getInt(((ByteBuffer) buffer).getInt(index + rootOffset) + (index + rootOffset));
  }

  public String getId() {
    ensureGenerated();
    return (String) idString;
  }



  public void generateNewId2() {
    int lengthValue;



    // Example: new BufferTable(7, 12, 3) gives the prefix "7/"; the first call uses rootOffset and
    // yields "7/12", and a second call uses 12 + 3 and yields "7/15".
    if (vtableLength == Integer.MIN_VALUE) {
      lengthValue = rootOffset;
    } else {
      lengthValue = vtableLength + tablePos;
    }
    vtableLength = lengthValue;
    String str = (String) buffer;
    StringBuilder sb = new StringBuilder(11 + str.length());
    sb.append(str).append(lengthValue);
    idString = sb.toString();
  }

  public void ensureGenerated() {

    if (vtableLength == Integer.MIN_VALUE) {
      throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }

  }
}
