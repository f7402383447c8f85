#!/bin/bash
# aar-unpack.sh AAR_DIR CLASSES_DIR: merges every AAR's classes.jar and libs/*.jar into CLASSES_DIR
# (maven-dependency-plugin can't unpack AARs: "No such archiver: 'aar'").
set -euo pipefail
aars=$1; out=$2
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
mkdir -p "$out"
for aar in "$aars"/*.aar; do
  d="$tmp/$(basename "$aar" .aar)"; mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]; unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; }
  done
done
exit 0
