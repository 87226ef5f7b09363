#!/bin/bash
# Copies the sources that compile into target/src-main: everything under src/main/java except
#  - the files named in not-compiled.txt (not in the build yet; the list only shrinks), and
#  - the six hand-written R$*.java files, kept as the table of resource names and numbers: aapt makes
#    the real R classes, and these would hide their other fields.
# usage: sources.sh PROJECT_DIR TARGET_DIR
set -euo pipefail
P=$1; T=$2
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
(cd "$P/src/main/java" && find . -type f -printf '%P\n' | grep -v 'R\$[a-z]*\.java$' \
  | grep -vxF -f <(grep -v '^#' "$P/not-compiled.txt") | tar -cf - -T -) | tar -C "$T/src-main" -xf -
# the stand-ins for libraries that can't be had (stubs/<library>/, Java sources by package) build with the app
for s in "$P"/stubs/*/; do [ "$(basename "$s")" = data ] || cp -r "$s". "$T/src-main/"; done
# the app's classes from an earlier build go, so that a file taken off the build can't be seen through
# its stale class; target/classes also holds the libraries' classes (under androidx/, com/, ...) and
# the R classes aapt makes, which stay
for d in "$P"/src/main/java/*/; do
  d=$(basename "$d"); case $d in androidx|com) continue;; esac
  [ -d "$T/classes/$d" ] && find "$T/classes/$d" -name '*.class' ! -name 'R.class' ! -name 'R$*.class' -delete
done
echo "sources: $(find "$T/src-main" -type f | wc -l) files compile, $(grep -vc '^#' "$P/not-compiled.txt") not yet"
