#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to $1 into $2/<name>/ and merges its classes.jar (and libs/*.jar)
# into $3, the aars module's classes. Maven puts no AAR on a class path, so this does it.
set -euo pipefail
files=$1 aars=$2 classes=$3
mkdir -p "$aars" "$classes"
for aar in "$files"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$aars/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    # aapt 1 knows ids only as <item type="id">
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
  done
done
python3 "$(dirname "$0")/jetify.py" "$classes"
rm -rf "$classes/META-INF/MANIFEST.MF" "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA
